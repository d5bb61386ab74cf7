/*
 * Resizes a square floating window while the user drags a handle. On down it stores scaleView's
 * screen position. On each move and on up it sets both the window and scaleView to one side
 * length. That length is the smaller of the finger's x and y distance from the stored position, at
 * least minSize and at most the shorter screen side. It then forwards the event to an optional
 * delegate and always returns true, so it consumes the whole gesture.
 */
package com.garlerix.screen.record.recorder.api;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.UIUtils;
import com.garlerix.screen.record.app.XBApplication;

public class CameraScaleFloatViewTouchListener implements View.OnTouchListener {

    public int minSize;
    public WindowManager.LayoutParams layoutParams;
    public WindowManager windowManager;
    public View.OnTouchListener delegateListener;
    /**
     * A two-element buffer filled with scaleView's on-screen top-left on down and read on every
     * later move and up.
     */
    public int[] location;
    public View scaleView;
    public View targetView;

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (v == null || event == null) {
            return false;
        }
        int action = event.getAction();
        View scaleView = this.scaleView;
        int[] location = this.location;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // 按下
                long downTime = System.currentTimeMillis();
                float downX = event.getRawX();
                float downY = event.getRawY();
                scaleView.getLocationOnScreen(location);
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // 滑动修改宽高
                float px = UIUtils.dipToPx(v.getContext(), 10);
                float maxX = UIUtils.getScreenWidth(v.getContext(), true) - px;
                float maxY = UIUtils.getScreenHeight(v.getContext(), true) - px;
                // The finger is capped 10 dp short of the right and bottom screen edges before
                // distances are taken.
                float updatedX = Math.min(event.getRawX(), maxX);
                float updateY = Math.min(event.getRawY(), maxY);
                int deltaX = (int) updatedX - location[0];
                int deltaY = (int) updateY - location[1];
                // Example: view at (100, 400) and finger at (500, 700) give deltas 400 and 300, so
                // the size is 300, then raised to minSize or cut to the shorter screen side if
                // needed.
                int delta = Math.min(deltaX, deltaY);
                int newSize = Math.max(delta, minSize);
                int screenWidth = UIUtils.getScreenWidth(XBApplication.instance, true);
                int screenHeight = UIUtils.getScreenHeight(XBApplication.instance, true);
                newSize = Math.min(newSize, Math.min(screenWidth, screenHeight));
                WindowManager.LayoutParams layoutParams = this.layoutParams;
                layoutParams.width = newSize;
                layoutParams.height = newSize;
                Logger.d("CameraScaleFloatViewTouchListener", "updateScale() x: " + updatedX + ", y: " + updateY + ", width: " + newSize + ", mViewPosition[0]: " + location[0] + ", mViewPosition[1]: " + location[1]);

                // scaleView's parent must be a RelativeLayout, or this cast throws.
                RelativeLayout.LayoutParams scaleParams = (RelativeLayout.LayoutParams) scaleView.getLayoutParams();
                scaleParams.width = newSize;
                scaleParams.height = newSize;
                scaleView.setLayoutParams(scaleParams);

                windowManager.updateViewLayout(targetView, layoutParams);
                break;
        }
        // The delegate sees every event after resizing, but its return value is ignored.
        if (this.delegateListener != null) {
            this.delegateListener.onTouch(v, event);
        }
        return true;
    }
}
