/*
 * Measures the height left for content: the full display height minus the visible frame's top,
 * minus any overshoot of its bottom past the display.
 */
package unnamed;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Window;

public final class WindowHeightHelper {
    public static final WindowHeightHelper INSTANCE = new WindowHeightHelper();

    public final int getVisibleHeight(Window window) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        window.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int heightPixels = displayMetrics.heightPixels;
        Rect rect = new Rect();
        window.getDecorView().getWindowVisibleDisplayFrame(rect);
        int top = rect.top;
        int bottom = rect.bottom;
        // For example, height 2400, top 80 and bottom 2450 give 2400 - (80 + 50) = 2270.
        return heightPixels - (top + (bottom > heightPixels ? bottom - heightPixels : 0));
    }
}
