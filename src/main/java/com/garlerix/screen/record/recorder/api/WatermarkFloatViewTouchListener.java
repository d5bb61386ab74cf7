/*
 * Lets the user drag a floating watermark window and tap it. On down it records the raw point, the
 * time and the finger's offset inside the view. Each move shifts the view and the window by the
 * raw delta, with the raw y clamped between minY and maxY. On up a drag keeps the window within a
 * 1 dp screen margin; otherwise the click listener runs. Bounds and callbacks are fixed in the
 * constructor, and touchOffset is allocated with the instance.
 */
package com.garlerix.screen.record.recorder.api;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.dream.era.common.manager.CommonManager;
import com.dream.era.common.utils.UIUtils;

public class WatermarkFloatViewTouchListener implements View.OnTouchListener {
    /**
     * These hold the previous raw screen point, and each move measures its delta from them.
     */
    public int lastRawX;
    public int lastRawY;
    public long downTime;
    /**
     * This is the value onTouch returns: true after a drag ends, false after a click or a new
     * down.
     */
    public boolean consumed;
    public boolean moved;

    public final WindowManager.LayoutParams layoutParams;
    public final WindowManager windowManager;
    public final View.OnClickListener clickListener;

    /**
     * minY is 20 dp. maxY is dipToPx applied to the screen height, read once at construction,
     * minus 50. Both bound only the move phase, not the release clamp.
     */
    public final int minY, maxY;

    public WatermarkFloatViewTouchListener(WindowManager.LayoutParams layoutParams, WindowManager windowManager, View.OnClickListener clickListener) {
        this.lastRawX = 0;
        this.lastRawY = 0;
        this.downTime = 0L;
        this.consumed = false;

        this.layoutParams = layoutParams;
        this.windowManager = windowManager;
        this.clickListener = clickListener;

        minY = (int) UIUtils.dipToPx(CommonManager.application, 20);
        maxY = (int) UIUtils.dipToPx(CommonManager.application, UIUtils.getScreenHeight(CommonManager.application, false) - 50);
    }

    /**
     * The finger's position inside the view at down, subtracted from raw coordinates so the window
     * does not jump under the finger.
     */
    public final int[] touchOffset = new int[2];

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (v == null || event == null) {
            return false;
        }
        int action = event.getAction();
        int[] touchOffset = this.touchOffset;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                this.lastRawX = (int) event.getRawX();
                this.lastRawY = (int) event.getRawY();
                this.downTime = System.currentTimeMillis();
                this.consumed = false;
                touchOffset[0] = (int) event.getX();
                touchOffset[1] = (int) event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float diffX = Math.abs(this.lastRawX - event.getRawX());
                float diffY = Math.abs(this.lastRawY - event.getRawY());
                // Moves of under 2 px in total are ignored and return the previous consumed value.
                if (diffX + diffY < 2f) {
                    return consumed;
                }
                moved = true;
                int dx = (int) event.getRawX() - this.lastRawX;
                int dy = (int) event.getRawY() - this.lastRawY;

                int left = v.getLeft() + dx;
                int right = v.getRight() + dx;
                int top = v.getTop() + dy;
                int bottom = v.getBottom() + dy;
                // Only the left and top edges are clamped to zero, keeping the view's width and
                // height.
                if (left < 0) {
                    left = 0;
                    right = left + v.getWidth();
                }
                if (top < 0) {
                    top = 0;
                    bottom = top + v.getHeight();
                }
                v.layout(left, top, right, bottom);
                this.lastRawX = (int) event.getRawX();
                this.lastRawY = (int) event.getRawY();

                // The clamped y is kept in lastRawY, so the next delta is measured from the
                // clamped value rather than the real finger position.
                this.lastRawY = Math.max(this.lastRawY, minY);
                this.lastRawY = Math.min(this.lastRawY, maxY);

                this.layoutParams.x = this.lastRawX - touchOffset[0];
                this.layoutParams.y = this.lastRawY - touchOffset[1];
                this.windowManager.updateViewLayout(v, this.layoutParams);
                break;
            case MotionEvent.ACTION_UP:
                boolean isClickEvent = !this.moved
                        || System.currentTimeMillis() - this.downTime < ViewConfiguration.getTapTimeout();
                if (!isClickEvent) {
                    this.consumed = true;
                    float positionX = event.getRawX();
                    float positionY = event.getRawY();
                    positionX -= touchOffset[0];
                    positionY -= touchOffset[1];
                    // Example: if 1 dp is 3 px, the screen is 1080 wide and the view is 300 wide,
                    // x is clamped to 3..777.
                    float px = UIUtils.dipToPx(v.getContext(), 1);
                    float maxX = UIUtils.getScreenWidth(v.getContext(), true) - px - v.getWidth();
                    float maxY = UIUtils.getScreenHeight(v.getContext(), true) - px - v.getHeight();
                    if (positionX < px) {
                        positionX = px;
                    } else if (positionX > maxX) {
                        positionX = maxX;
                    }
                    if (positionY < px) {
                        positionY = px;
                    } else if (positionY > maxY) {
                        positionY = maxY;
                    }
                    this.layoutParams.x = (int) positionX;
                    this.layoutParams.y = (int) positionY;
                    this.windowManager.updateViewLayout(v, this.layoutParams);
                } else {
                    v.performClick();
                    // clickListener must be non-null; performClick runs first, then this listener.
                    this.clickListener.onClick(v);
                    this.consumed = false;
                }
                this.moved = false;
                break;
            default:
                break;
        }
        return consumed;
    }
}
