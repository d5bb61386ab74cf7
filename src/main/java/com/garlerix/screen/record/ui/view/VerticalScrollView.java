/*
 * ScrollView that stops intercepting a gesture once its summed horizontal travel exceeds its
 * summed vertical travel, leaving sideways drags to children while vertical drags still scroll.
 */
package com.garlerix.screen.record.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class VerticalScrollView extends ScrollView {


    public float lastX;
    public float lastY;
    public float totalDx;
    public float totalDy;

    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        float  curX;
        float curY;
        float dx;
        float dy;
        switch (ev.getAction()){
            case MotionEvent.ACTION_DOWN:
                // Each new gesture resets the totals, so earlier gestures do not affect the
                // choice.
                totalDx = 0;
                totalDy = 0;
                lastX = ev.getX();
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                curX = ev.getX();
                curY = ev.getY();
                // Absolute steps are summed, so back-and-forth motion adds up: x moves of +10 then
                // -10 give totalDx 20 although the net is 0.
                dx = Math.abs(curX - lastX);
                dy = Math.abs(curY - lastY);
                totalDx += dx;
                totalDy += dy;
                lastX = curX;
                lastY = curY;
                // Mostly horizontal drags are left to the children
                if(totalDx > totalDy){
                    return false;
                }
                break;
        }
        // Other actions, and moves not yet mostly horizontal, fall through to ScrollView's own
        // interception.
        return super.onInterceptTouchEvent(ev);
    }
}
