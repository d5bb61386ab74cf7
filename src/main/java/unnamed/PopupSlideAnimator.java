/*
 * Slides a popup window horizontally while fading it in, one animation frame at a time. Each frame
 * maps the animator's value to an x position between startX and endX and to an alpha. It writes x
 * into the shared layout params and asks the owner's window manager to relayout the view. The
 * animator is cancelled when the owner's popup view is no longer this view or when the relayout
 * throws.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

public final class PopupSlideAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final CountdownTimer owner;
    public final LinearLayout view;
    public final int startX;
    public final int endX;
    public final WindowManager.LayoutParams layoutParams;

    public PopupSlideAnimator(CountdownTimer popupTimerManager, LinearLayout linearLayout, int startX, int endX, WindowManager.LayoutParams layoutParams, ValueAnimator valueAnimator) {
        this.owner = popupTimerManager;
        this.view = linearLayout;
        this.startX = startX;
        this.endX = endX;
        this.layoutParams = layoutParams;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        Object result;
        animator.getClass();
        LinearLayout linearLayout = this.owner.popupView;
        View linearLayout2 = this.view;
        // Stop animating once the popup has been replaced or removed.
        if (linearLayout != linearLayout2) {
            animator.cancel();
            return;
        }
        Object animatedValue = animator.getAnimatedValue();
        animatedValue.getClass();
        float floatValue = ((Float) animatedValue).floatValue();
        // Worked example: startX 100, endX 300 and value 0.25 give 100 + round(50) = 150.
        int x = FloatUtils.roundToInt((this.endX - this.startX) * floatValue) + this.startX;
        WindowManager.LayoutParams layoutParams = this.layoutParams;
        layoutParams.x = x;
        // Alpha moves linearly from 0.35 at value 0 to 1.0 at value 1.
        linearLayout2.setAlpha((floatValue * 0.65f) + 0.35f);
        // A relayout failure is caught as a ResultFailure and cancels the animation instead of
        // propagating out of the listener.
        try {
            this.owner.windowManager.updateViewLayout(linearLayout2, layoutParams);
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            result = new ResultFailure(th);
        }
        if (ResultExceptions.exceptionOrNull(result) != null) {
            animator.cancel();
        }
    }
}
