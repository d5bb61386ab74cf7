/*
 * Singleton holding a zero-valued icon spec and a default color scheme, both created once at class
 * load.
 */
package unnamed;

public final class ThemeDefaults2 {
    public static final ThemeDefaults2 INSTANCE = new ThemeDefaults2();
    public static final AnimatedIconSpec defaultPadding = AnimationSpecKt.createIconSpec(0.0F, 0.0F, null, 7);
    public static final DefaultColorScheme defaultColors = new DefaultColorScheme();
}
