/*
 * A task posted to a view. Any nonzero variant asks the input method manager to show the soft
 * keyboard for the view. Variant 0 sets a mode on the view's insets controller and releases it, or
 * falls back to legacy system UI visibility flags when there is no controller.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class PostedRunnable implements Runnable {
    public final int variant;
    public final View view;

    public PostedRunnable(View view, int i) {
        this.variant = i;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (this.variant != 0) {
            ((InputMethodManager) this.view.getContext().getSystemService("input_method")).showSoftInput(this.view, 0);
        } else {
            View view = this.view;
            InsetsControllerWrapper controllerWrapper = AccessibilityUtil.getInsetsController(view);
            if (controllerWrapper != null) {
                VendorSettingsHelper windowInsetsControllerCompat = controllerWrapper.impl;
                windowInsetsControllerCompat.setMode(2);
                windowInsetsControllerCompat.release();
            } else {
                // immersive sticky fullscreen flags
                view.setSystemUiVisibility(5894);
            }
        }
    }
}
