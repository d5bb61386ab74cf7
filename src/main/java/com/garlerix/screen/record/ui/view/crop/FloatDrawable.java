/*
 * Draws a crop-frame overlay: a rectangle, a three-by-three grid, and short marks at the corners
 * and edge midpoints. setBounds widens a given Rect by borderInset on every side, and draw
 * subtracts it again, so the grid and marks land on the caller's Rect while the bounds leave a
 * margin around it. The inset, length and paint fields are read by draw and must be set by callers
 * beforehand.
 */
package com.garlerix.screen.record.ui.view.crop;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class FloatDrawable extends Drawable {

    public int borderInset;
    public int contentInset;
    public int cornerOffset;
    public int cornerLength;

    public Paint borderPaint;
    public Paint cornerPaint;

    /**
     * Grid line positions from the last draw call. Each draw overwrites them, so reading them
     * before the first draw gives 0.
     */
    public int gridX1;
    public int gridX2;
    public int gridY1;
    public int gridY2;

    /**
     * Rounds dp times the display density to the nearest pixel by adding 0.5 before truncating;
     * for example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    @Override
    public void draw(Canvas canvas) {
        int left = getBounds().left;
        int top = getBounds().top;
        int right = getBounds().right;
        int bottom = getBounds().bottom;

        // The frame rectangle sits borderInset + contentInset inside the widened bounds, which is
        // contentInset inside the Rect given to setBounds; with that Rect at (0,0,300,300),
        // borderInset 10 and contentInset 5, it is (5,5,295,295).
        Rect bounds = new Rect(
                left + borderInset + contentInset,
                top + borderInset + contentInset,
                right - borderInset - contentInset,
                bottom - borderInset - contentInset);

        // draw border
        canvas.drawRect(bounds, borderPaint);

        // draw grid lines
        gridX1 = left + borderInset + (right - borderInset - (left + borderInset)) / 3;
        // The thirds use integer division before multiplying, so for an inner width of 301 the
        // lines fall 100 and 200 from the inner left edge, not 100.33 and 200.67.
        gridX2 = left + borderInset + (right - borderInset - (left + borderInset)) / 3 * 2;
        gridY1 = top + borderInset + (bottom - borderInset - (top + borderInset)) / 3;
        gridY2 = top + borderInset + (bottom - borderInset - (top + borderInset)) / 3 * 2;
        canvas.drawLine(left + borderInset, gridY1, right - borderInset, gridY1, borderPaint);
        canvas.drawLine(left + borderInset, gridY2, right - borderInset, gridY2, borderPaint);
        canvas.drawLine(gridX1, top + borderInset, gridX1, bottom - borderInset, borderPaint);
        canvas.drawLine(gridX2, top + borderInset, gridX2, bottom - borderInset, borderPaint);

        // draw corners
        canvas.drawLine(left + borderInset, top + borderInset + cornerOffset, left + borderInset + cornerLength, top + borderInset + cornerOffset, cornerPaint);
        canvas.drawLine(left + borderInset + cornerOffset, top + borderInset, left + borderInset + cornerOffset, top + borderInset + cornerLength, cornerPaint);
        // Edge-midpoint marks are centred on the bounds midpoint and span cornerLength to each
        // side, so they are twice as long as the corner marks. Each corner gets one horizontal and
        // one vertical stroke, and each edge midpoint gets one stroke.
        canvas.drawLine((right + left) / 2 - cornerLength, top + borderInset + cornerOffset, (right + left) / 2 + cornerLength, top + borderInset + cornerOffset, cornerPaint);
        canvas.drawLine(right - borderInset - cornerLength, top + borderInset + cornerOffset, right - borderInset, top + borderInset + cornerOffset, cornerPaint);
        canvas.drawLine(right - borderInset - cornerOffset, top + borderInset, right - borderInset - cornerOffset, top + borderInset + cornerLength, cornerPaint);
        canvas.drawLine(left + borderInset, bottom - borderInset - cornerOffset, left + borderInset + cornerLength, bottom - borderInset - cornerOffset, cornerPaint);
        canvas.drawLine(left + borderInset + cornerOffset, bottom - borderInset - cornerLength, left + borderInset + cornerOffset, bottom - borderInset, cornerPaint);
        canvas.drawLine(left + borderInset + cornerOffset, (top + bottom) / 2 - cornerLength, left + borderInset + cornerOffset, (top + bottom) / 2 + cornerLength, cornerPaint);
        canvas.drawLine((right + left) / 2 - cornerLength, bottom - borderInset - cornerOffset, (right + left) / 2 + cornerLength, bottom - borderInset - cornerOffset, cornerPaint);
        canvas.drawLine(right - borderInset - cornerLength, bottom - borderInset - cornerOffset, right - borderInset, bottom - borderInset - cornerOffset, cornerPaint);
        canvas.drawLine(right - borderInset - cornerOffset, bottom - borderInset - cornerLength, right - borderInset - cornerOffset, bottom - borderInset, cornerPaint);
        canvas.drawLine(right - borderInset - cornerOffset, (top + bottom) / 2 - cornerLength, right - borderInset - cornerOffset, (top + bottom) / 2 + cornerLength, cornerPaint);
    }

    /**
     * Only this Rect overload adds the borderInset margin. The four-int setBounds is not
     * overridden, so bounds set that way are drawn borderInset further inward.
     */
    @Override
    public void setBounds(Rect bounds) {
        Rect newBounds = new Rect(
                bounds.left - borderInset,
                bounds.top - borderInset,
                bounds.right + borderInset,
                bounds.bottom + borderInset);

        super.setBounds(newBounds);
    }

    /**
     * Alpha and color filter requests are ignored; the look comes only from borderPaint and
     * cornerPaint.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }

}
