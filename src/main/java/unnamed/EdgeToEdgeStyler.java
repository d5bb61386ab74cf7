/*
 * Lays the window out edge to edge behind transparent status and navigation bars, then sets the
 * bar icon appearance through an insets controller chosen by SDK level.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public class EdgeToEdgeStyler extends EdgeToEdgeStylerBase {
    @Override
    public void adjustLayout(BarStyle statusBarStyle, BarStyle navigationBarStyle, Window window, View view,
            boolean darkStatusBar, boolean darkNavigationBar) {
        // Passing false lets content extend under the system bars instead of being inset by them.
        WindowCompatHelper.setDecorFits(window, false);
        window.setStatusBarColor(0);
        window.setNavigationBarColor(0);
        WindowTweaks.disableContrast(window);
        WindowTweaks.extendIntoCutout(window);
        KeyboardController keyboardController = new KeyboardController(view);
        int sdk = Build.VERSION.SDK_INT;
        InsetsControllerBase controller;
        // SDK 35 and above, 30 to 34, and 26 to 29 each get their own controller class, and below
        // 26 the API 30 class is used with a final argument of 0.
        if (sdk >= 35) {
            controller = new InsetsControllerApi35(window, keyboardController, 1);
        } else if (sdk >= 30) {
            controller = new InsetsControllerApi30(window, keyboardController, 1);
        } else {
            controller = sdk >= 26 ? new InsetsControllerApi26(window, keyboardController, 0)
                    : new InsetsControllerApi30(window, keyboardController, 0);
        }
        // The flags are inverted because a bar marked dark gets non-light icons.
        controller.setLightStatusBars(!darkStatusBar);
        controller.setLightNavigationBars(!darkNavigationBar);
    }
}
