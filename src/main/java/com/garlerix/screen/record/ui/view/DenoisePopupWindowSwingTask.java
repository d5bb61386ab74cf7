/*
 * Makes the tip popup's content swing once by rotating it through a sequence of angles. The swings
 * shrink from about 24 degrees down to 5, and the whole sequence slows toward the end over three
 * seconds.
 */
package com.garlerix.screen.record.ui.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

class DenoisePopupWindowSwingTask implements Runnable {
   public final DenoisePopupWindow popupWindow;

   public DenoisePopupWindowSwingTask(DenoisePopupWindow popupWindow) {
      this.popupWindow = popupWindow;
   }

   @Override
   public final void run() {
      View view = this.popupWindow.contentView;
      ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", new float[]{0.0F, -24.0F, 0.0F, 20.0F, -12.0F, 0.0F, 10.0F, 0.0F, -7.0F, 0.0F, 5.0F, 0.0F});
      animator.setInterpolator(new DecelerateInterpolator());
      animator.setDuration(3000L);
      animator.setRepeatMode(ValueAnimator.REVERSE);
      animator.start();
      // The pivot is the top center of the content, so it rocks about its top edge. The width
      // comes from the last measure pass.
      view.setPivotX((float)(view.getMeasuredWidth() / 2));
      view.setPivotY(0.0F);
   }
}
