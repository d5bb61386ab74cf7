/*
 * Hands the given insets to a view's own dispatch and returns the insets that dispatch returns.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsHelper2 {
    public static WindowInsets dispatchInsets(View view, WindowInsets insets) {
        int flags = InsetsFlags.DEFAULT;
        return view.dispatchApplyWindowInsets(insets);
    }
}
