/*
 * Configures a window only by passing its attributes to WindowAttributesUtils.apply, without
 * calling the superclass version.
 */
package unnamed;

import android.view.Window;

public class WindowConfigurator extends EdgeToEdgeStyler {
    @Override
    public void configureWindow(Window window) {
        WindowAttributesUtils.apply(window.getAttributes());
    }
}
