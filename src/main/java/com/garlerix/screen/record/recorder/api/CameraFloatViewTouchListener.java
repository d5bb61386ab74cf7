/*
 * Lets the user drag a floating window and tap it. On down it records the raw touch point, the
 * time and the finger's offset inside the view. Each move shifts the view and the window by the
 * raw delta, with the raw y clamped to minY..maxY. On up it either keeps the window inside a 10 dp
 * screen margin or treats the gesture as a click. The caller sets every field; touchOffset must be
 * a two-element array before the first event.
 */
package com.garlerix.screen.record.recorder.api;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.dream.era.common.utils.UIUtils;

public class CameraFloatViewTouchListener implements View.OnTouchListener {
    public WindowManager.LayoutParams layoutParams;
    public WindowManager windowManager;
    public View.OnClickListener clickListener;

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
    /**
     * Becomes true on the first move of at least 2 px and is reset on every up.
     */
    public boolean moved;

    /**
     * These bound the raw y before it becomes the window y. Because max is applied before min,
     * maxY wins if minY exceeds it.
     */
    public int minY, maxY;

    /**
     * The finger's position inside the view at down. It is subtracted from raw coordinates so the
     * window stays under the finger instead of jumping its corner to it.
     */
    public int[] touchOffset;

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
                // Moves of under 2 px in total (x plus y) are ignored and return the previous
                // consumed value, so jitter does not start a drag.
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
                // Only the left and top edges are clamped to zero, keeping the view's size; right
                // and bottom are not bounded here.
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

                // The clamped y is stored back into lastRawY, so the next delta starts from it.
                // Example: minY 100 and raw y 60 make lastRawY 100 and the window y 100 minus the
                // offset.
                this.lastRawY = Math.max(this.lastRawY, minY);
                this.lastRawY = Math.min(this.lastRawY, maxY);

                this.layoutParams.x = this.lastRawX - touchOffset[0];
                this.layoutParams.y = this.lastRawY - touchOffset[1];
                this.windowManager.updateViewLayout(v, this.layoutParams);
                break;
            case MotionEvent.ACTION_UP:
                // A gesture counts as a click if there was no move, or if it ended within the tap
                // timeout even after moving.
                boolean isClickEvent = !this.moved
                        || System.currentTimeMillis() - this.downTime < ViewConfiguration.getTapTimeout();
                if (!isClickEvent) {
                    this.consumed = true;
                    float positionX = event.getRawX();
                    float positionY = event.getRawY();
                    positionX -= touchOffset[0];
                    positionY -= touchOffset[1];
                    // Example: if 10 dp is 30 px, the screen is 1080 wide and the view is 200
                    // wide, x is clamped to 30..850.
                    float px = UIUtils.dipToPx(v.getContext(), 10);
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
                    // clickListener must be non-null here; performClick runs first, then the
                    // listener.
                    v.performClick();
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
