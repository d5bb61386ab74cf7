/*
 * Interface whose default colour scheme is LayoutDefaults.DEFAULT unless an implementer overrides
 * it.
 */
package unnamed;

public interface ThemeAware extends ThemeBase {
    default LayoutDefaults getColorScheme() {
        return LayoutDefaults.DEFAULT;
    }
}
