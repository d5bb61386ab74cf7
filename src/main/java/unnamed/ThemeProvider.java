/*
 * State holder that also exposes a ThemeValue through getProvider.
 */
package unnamed;

public interface ThemeProvider
extends StateHolder {
    ThemeValue getProvider();
}
