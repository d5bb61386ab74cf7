/*
 * Writes each animated x value into the owning listener's window layout params while the window
 * snaps to an edge.
 */
package com.garlerix.screen.record.recorder.api;

import android.animation.ValueAnimator;
import android.view.View;

// 处理吸边动画的位置更新
class FloatViewTouchListenerEdgeSnapUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final FloatViewTouchListener owner;
    public final View view;

    public FloatViewTouchListenerEdgeSnapUpdateListener(FloatViewTouchListener owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int value = (int) valueAnimator.getAnimatedValue();
        owner.layoutParams.x = value;
        // x is always written, but the window is updated only while the view is attached, so an
        // animation that outlives the window makes no update call.
        if (view.isAttachedToWindow()) {
            owner.windowManager.updateViewLayout(view, owner.layoutParams);
        }
    }
}
