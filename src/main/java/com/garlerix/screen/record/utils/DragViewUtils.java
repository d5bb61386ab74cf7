/*
 * Touch listener that drags a view by setting its left, top, right and bottom directly. The view's
 * top-left corner is kept at negative offsets, so part of the view always lies beyond its parent's
 * top and left edges.
 */
package com.garlerix.screen.record.utils;

import android.view.MotionEvent;
import android.view.View;

/**
 * 小范围悬浮窗微调
 */
public class DragViewUtils {


    //区域滑动时，拖动View
    public static class TouchListener implements View.OnTouchListener {
        /**
         * Touch position at the last down event, in the view's own coordinates, used as the
         * reference for every later move.
         */
        public float downX; // 首次触犯的坐标
        public float downY;
        public boolean dragging;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    System.currentTimeMillis();
                    dragging = true;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!dragging) {
                        break;
                    }
                    float moveX = event.getX() - downX;
                    float moveY = event.getY() - downY;
                    // A move with no change on either axis is skipped, so purely horizontal or
                    // purely vertical motion does not move the view.
                    if (moveX == 0 || moveY == 0) {
                        break;
                    }
                    // View 的左上角只能在 [-宽(高) + 25, -25] 之间移动
                    int padding = 25;
                    // Example: width 200, current left -50 and moveX 40 give -10, which is clamped
                    // to -25, and right becomes 175.
                    int left = (int) (v.getLeft() + moveX);
                    if (left < -v.getWidth() + padding) {
                        left = -v.getWidth() + padding;
                    }
                    if (left > -padding) {
                        left = -padding;
                    }
                    int right = left + v.getWidth();
                    int top = (int) (v.getTop() + moveY);
                    if (top < -v.getHeight() + padding) {
                        top = -v.getHeight() + padding;
                    }
                    if (top > -padding) {
                        top = -padding;
                    }
                    int bottom = top + v.getHeight();
                    // All four edges are set so the size stays unchanged while the position
                    // changes; returning true below consumes every event.
                    v.setLeft(left);
                    v.setTop(top);
                    v.setRight(right);
                    v.setBottom(bottom);
                    break;
            }
            return true;
        }

    }
}
