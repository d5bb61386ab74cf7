/*
 * Lets the user drag this layout around the screen while taps still reach its children. Each touch
 * refreshes the layout and screen sizes, records the press point on DOWN, and moves the layout on
 * MOVE once the finger has travelled past a threshold. The isDragging flag decides whether events
 * are consumed or passed to the children.
 */
package com.garlerix.screen.record.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.UIUtils;

public class DragRelativeLayout extends RelativeLayout {
   public float touchDownX;
   public float touchDownY;
   public int screenWidth;
   public int screenHeight;
   public int layoutWidth;
   public int layoutHeight;
   public boolean isDragging;

   public DragRelativeLayout(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   @Override
   public final boolean dispatchTouchEvent(MotionEvent event) {
      // Stops parents from intercepting, so a scrolling parent cannot take the gesture away during
      // a drag.
      this.getParent().requestDisallowInterceptTouchEvent(true);
      this.layoutWidth = this.getWidth();
      this.layoutHeight = this.getHeight();
      this.screenWidth = UIUtils.getScreenWidth(this.getContext(), true);
      this.screenHeight = UIUtils.getScreenHeight(this.getContext(), true);
      if (this.isEnabled()) {
         int action = event.getAction();
         // Action 0 is ACTION_DOWN and action 2 is ACTION_MOVE. Other actions change no drag
         // state. While disabled, nothing is tracked and isDragging keeps its last value.
         if (action != 0) {
            if (action == 2) {
               Logger.v("DragRelativeLayout", "====>>>   ACTION_MOVE");
               // Event coordinates are relative to this view, which moves with the finger, so the
               // press point stays fixed and each move adds only the new offset.
               float dx = event.getX() - this.touchDownX;
               float dy = event.getY() - this.touchDownY;
               // A 10-pixel threshold lets small jitters through as taps to the children.
               if (Math.abs(dx) > 10.0F || Math.abs(dy) > 10.0F) {
                  Logger.v("DragRelativeLayout", "====>>>   Drag: ");
                  if (!this.isDragging) {
                     // Children that received the press are told the gesture is no longer theirs.
                     MotionEvent cancel = MotionEvent.obtain(event);
                     cancel.setAction(MotionEvent.ACTION_CANCEL);
                     super.dispatchTouchEvent(cancel);
                     cancel.recycle();
                  }
                  this.isDragging = true;
                  int left = (int)((float)this.getLeft() + dx);
                  int right = left + this.layoutWidth;
                  int top = (int)((float)this.getTop() + dy);
                  int bottom = top + this.layoutHeight;
                  // Keep the view inside the screen bounds
                  if (left < 0) {
                     left = 0;
                     right = this.layoutWidth;
                  } else if (right > this.screenWidth) {
                     left = this.screenWidth - this.layoutWidth;
                     right = this.screenWidth;
                  }

                  if (top < 0) {
                     top = 0;
                     bottom = this.layoutHeight;
                  } else if (bottom > this.screenHeight) {
                     top = this.screenHeight - this.layoutHeight;
                     bottom = this.screenHeight;
                  }

                  this.layout(left, top, right, bottom);
               }
            }
         } else {
            this.isDragging = false;
            this.touchDownX = event.getX();
            this.touchDownY = event.getY();
         }
      }

      // Once a drag starts, every later event, including UP, is consumed here until the next DOWN
      // resets the flag, so children never see a click at the end of a drag.
      return this.isDragging ? true : super.dispatchTouchEvent(event);
   }

   @Override
   public final void onLayout(boolean changed, int l, int t, int r, int b) {
      super.onLayout(changed, l, t, r, b);
      StringBuilder builder = new StringBuilder("onLayout() called; l = ");
      builder.append(l);
      builder.append(", t = ");
      builder.append(t);
      builder.append(", r = ");
      builder.append(r);
      builder.append(", b = ");
      builder.append(b);
      Logger.d("DragRelativeLayout", builder.toString());
   }
}
