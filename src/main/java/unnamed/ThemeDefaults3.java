/*
 * Static theme defaults: colour roles for primary, on-surface, on-primary and on-surface-variant,
 * and a container size of 40. contentColor is the same role as surfaceColor, OnSurface.
 */
package unnamed;

public abstract class ThemeDefaults3 {
    public static final ColorRole primaryColor;
    public static final ColorRole surfaceColor;
    public static final ColorRole onPrimaryColor;
    public static final float containerSize;
    public static final ColorRole contentColor;
    public static final ColorRole variantColor;

    static {
        RoundedShape shape = Shapes.circle;
        primaryColor = ColorRole.Primary;
        surfaceColor = ColorRole.OnSurface;
        onPrimaryColor = ColorRole.OnPrimary;
        containerSize = 40.0F;
        contentColor = surfaceColor;
        variantColor = ColorRole.OnSurfaceVariant;
    }

}
