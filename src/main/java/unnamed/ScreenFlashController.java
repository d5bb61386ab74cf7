/*
 * Clears the screen flash. It cancels and drops any running alpha animator, then sets both the
 * view's alpha and its flash alpha to zero.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class ScreenFlashController implements Clearable {
    public final ScreenFlashView flashView;
    public ValueAnimator animator;

    public ScreenFlashController(ScreenFlashView flashView) {
        this.flashView = flashView;
    }

    @Override
    public final void clear() {
        TypefaceCompatBase.logDebug("ScreenFlashView");
        ValueAnimator alphaAnimator = this.animator;
        if (alphaAnimator != null) {
            alphaAnimator.cancel();
            // Nulling the field lets a second clear skip the cancel.
            this.animator = null;
        }

        ScreenFlashView view = this.flashView;
        view.setAlpha(0.0f);
        ScreenFlashView.applyFlashAlpha(view, 0.0f);
    }
}
