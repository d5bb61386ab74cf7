/*
 * Pushes each animation frame's float value into an AlphaViewHolder, with classId choosing how. Id
 * 1 or 2 hands the value to updateProgress, and any other id sets it as the alpha of each of the
 * holder's four view slots.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Fixed at construction and read on every frame, so several listeners with different ids can
     * drive the same holder in different ways.
     */
    public final int classId;
    public final AlphaViewHolder holder;

    public AlphaUpdateListener(AlphaViewHolder alphaViewHolder, int i) {
        this.classId = i;
        this.holder = alphaViewHolder;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.classId;
        AlphaViewHolder alphaViewHolder = this.holder;
        switch (i) {
            case 0:
                // The animator must produce Float values, or the cast throws ClassCastException.
                // Null view slots are skipped, so a holder with only some views filled still
                // works. For example, a frame value of 0.5 sets alpha 0.5 on each non-null view.
                float fFloatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view = alphaViewHolder.firstView;
                if (view != null) {
                    view.setAlpha(fFloatValue);
                }
                View view2 = alphaViewHolder.secondView;
                if (view2 != null) {
                    view2.setAlpha(fFloatValue);
                }
                View view3 = alphaViewHolder.thirdView;
                if (view3 != null) {
                    view3.setAlpha(fFloatValue);
                }
                View view4 = alphaViewHolder.fourthView;
                if (view4 != null) {
                    view4.setAlpha(fFloatValue);
                }
                break;
            // Ids 1 and 2 take the same path and leave the views to the holder's own
            // updateProgress logic.
            case 1:
                alphaViewHolder.updateProgress(((Float) valueAnimator.getAnimatedValue()).floatValue());
                break;
            case 2:
                alphaViewHolder.updateProgress(((Float) valueAnimator.getAnimatedValue()).floatValue());
                break;
            // Any id other than 0, 1 or 2 repeats the case 0 behaviour, so an unknown id still
            // fades the four views.
            default:
                float fFloatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view5 = alphaViewHolder.firstView;
                if (view5 != null) {
                    view5.setAlpha(fFloatValue2);
                }
                View view6 = alphaViewHolder.secondView;
                if (view6 != null) {
                    view6.setAlpha(fFloatValue2);
                }
                View view7 = alphaViewHolder.thirdView;
                if (view7 != null) {
                    view7.setAlpha(fFloatValue2);
                }
                View view8 = alphaViewHolder.fourthView;
                if (view8 != null) {
                    view8.setAlpha(fFloatValue2);
                }
                break;
        }
    }
}
