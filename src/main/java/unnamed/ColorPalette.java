/*
 * Shared RGBA colors, each given as four floats in red, green, blue, alpha order. VIOLET's alpha
 * of 0.15 makes it a mostly transparent tint, while the other two are fully opaque.
 */
package unnamed;

public abstract class ColorPalette {
    public static final ColorValue DARK_RED = new ColorValue(0.2f, 0.0f, 0.0f, 1.0f);
    public static final ColorValue GREEN = new ColorValue(0.05f, 0.7f, 0.1f, 1.0f);
    public static final ColorValue VIOLET = new ColorValue(0.3f, 0.0f, 0.8f, 0.15f);

    static {
        new ColorValue(0.4f, 0.0f, 0.2f, 1.0f);
        new ColorValue(0.4f, 0.0f, 1.0f, 1.0f);
        new ColorValue(0.2f, 0.0f, 0.0f, 1.0f);
        new ColorValue(0.0f, 0.0f, 0.2f, 1.0f);
        new ColorValue(0.0f, 0.0f, 1.0f, 1.0f);
        new ColorValue(0.3f, 0.0f, 1.0f, 1.0f);
        new ColorValue(0.0f, 0.0f, 0.0f, 1.0f);
    }
}
