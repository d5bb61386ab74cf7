/*
 * Shows a resizable crop frame: onDraw dims everything outside cropRect and draws cropDrawable on
 * it, and onTouchEvent moves or resizes cropRect with one finger, optionally locked to
 * aspectRatio. On ACTION_DOWN, getEdgeAt picks a handle from a 3x3 grid over the drawable's
 * current bounds. Each ACTION_MOVE then edits cropRect for that handle and calls invalidate, and
 * the next onDraw clamps cropRect into the view and copies it into the drawable's bounds, which
 * the next getEdgeAt reads. A caller that sets needsLayout gets a frame of targetWidth by
 * targetHeight dp centred on the next draw, and reads the result back through the four pixel
 * getters.
 */
package com.garlerix.screen.record.ui.view.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dream.era.common.utils.Logger;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.app.XBApplication;

public class CropImageView extends View {
    /**
     * Handle codes returned by getEdgeAt and kept in activeEdge. The names do not match the grid
     * cell each code is returned for: CROP_EDGE_LEFT is the top-left cell, CROP_EDGE_RIGHT the
     * top-right, CROP_EDGE_BOTTOM the bottom-left and CROP_EDGE_BOTTOM_RIGHT the bottom-right
     * corner.
     */
    private static final int CROP_EDGE_LEFT = 1;
    private static final int CROP_EDGE_RIGHT = 2;
    private static final int CROP_EDGE_BOTTOM = 3;
    private static final int CROP_EDGE_BOTTOM_RIGHT = 4;
    private static final int CROP_EDGE_CENTER = 5;
    private static final int CROP_EDGE_OUTSIDE = 6;
    /**
     * Side-midpoint handles; their values only need to differ from every other code, since they
     * are compared with == and used as switch labels.
     */
    private static final int CROP_EDGE_TOP = 100;
    private static final int CROP_EDGE_RIGHT_CENTER = 101;
    private static final int CROP_EDGE_BOTTOM_CENTER = 102;
    private static final int CROP_EDGE_LEFT_CENTER = 103;

    /**
     * Held in activeEdge before any touch and after ACTION_POINTER_UP. getEdgeAt never returns it,
     * and the move switch has no case for it or for CROP_EDGE_OUTSIDE, so moves with either code
     * leave the rectangle's sides where they are.
     */
    private static final int CROP_EDGE_UNSELECTED = 7;

    /**
     * Pointer state kept by onTouchEvent: a multi-finger event moves MODE_DRAG to MODE_ZOOM and
     * MODE_ZOOM to MODE_ZOOM_DOUBLE, and any single-finger event returns to MODE_DRAG; only
     * MODE_DRAG lets ACTION_MOVE change the rectangle.
     */
    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM = 2;
    private static final int MODE_ZOOM_DOUBLE = 3;

    /**
     * Last finger position in view pixels, updated on ACTION_DOWN, on each handled ACTION_MOVE and
     * when leaving a zoom mode; onDraw also reads it to decide whether the rectangle was being
     * moved whole or resized.
     */
    public float lastTouchX = 0;
    public float lastTouchY = 0;
    /**
     * Smallest allowed side in pixels; with a locked ratio the move cases scale it up for the
     * longer side.
     */
    public final int minSize;
    public int touchMode = MODE_DRAG;

    public final Context context;

    /**
     * Size in dp of the frame built when needsLayout is set; onDraw shrinks it, keeping this
     * width-to-height ratio, if it does not fit. Both must be nonzero whenever that shrinking
     * runs, because each is used as a divisor.
     */
    public int targetWidth = 200;
    public int targetHeight = 300;

    /**
     * Handle chosen at ACTION_DOWN; it stays set through later moves until the next ACTION_DOWN or
     * ACTION_POINTER_UP.
     */
    public int activeEdge = CROP_EDGE_UNSELECTED;


    /**
     * Draws the frame; onDraw gives it cropRect as bounds, and getEdgeAt reads those bounds and
     * the drawable's grid lines, so hit testing follows the rectangle as of the last draw.
     */
    public final FloatDrawable cropDrawable;
    /**
     * Current crop area in view pixels. onTouchEvent edits it in place, and onDraw clamps it and
     * hands it to the drawable; it starts empty at (0, 0, 0, 0).
     */
    public final Rect cropRect = new Rect();

    /**
     * Set by a caller to request a fresh centred frame; onDraw consumes it and resets it to false,
     * and while it is false the rectangle keeps its previous position.
     */
    public boolean needsLayout = false;

    /**
     * Builds the frame drawable's two paints, a thin line paint and a thicker corner paint in the
     * accent colour, and its pixel sizes from dp values. Colours and stroke widths come from
     * XBApplication.instance, the other sizes from the passed context.
     */
    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        try {
            // Forces software rendering for this view; if the call throws, the stack trace is
            // printed and construction continues with the default layer.
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // At a density of 2.75 this is 80 * 2.75 + 0.5 = 220.5, truncated to 220 pixels.
        minSize = dpToPx(this.context, 80);
        FloatDrawable drawable = new FloatDrawable();
        Paint linePaint = new Paint();
        drawable.borderPaint = linePaint;
        Paint cornerPaint = new Paint();
        drawable.cornerPaint = cornerPaint;
        linePaint.setARGB(200, 50, 50, 50);
        linePaint.setStrokeWidth(FloatDrawable.dpToPx(XBApplication.instance, 1f));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setAntiAlias(true);
        // setColor replaces the whole ARGB value set above, alpha included, with the colour
        // resource; the same holds for the corner paint.
        linePaint.setColor(ContextCompat.getColor(XBApplication.instance, R.color.crop_line_color));
        cornerPaint.setARGB(200, 50, 50, 50);
        cornerPaint.setStrokeWidth(FloatDrawable.dpToPx(XBApplication.instance, 4f));
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setAntiAlias(true);
        cornerPaint.setColor(ContextCompat.getColor(XBApplication.instance, R.color.c_accent));
        drawable.borderInset = FloatDrawable.dpToPx(context, 50) / 2;
        drawable.contentInset = FloatDrawable.dpToPx(context, 1f) / 2;
        drawable.cornerOffset = FloatDrawable.dpToPx(context, 4f) / 2;
        drawable.cornerLength = FloatDrawable.dpToPx(context, 20);
        cropDrawable = drawable;
    }

    /**
     * Converts dp to whole pixels, rounding to nearest for positive input by adding 0.5 before the
     * int cast truncates; for example, 1 dp at density 2.625 gives 3.125, cast to 3.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Hit-tests a point against the drawable's bounds, split into a 3x3 grid by the x lines
     * gridX1, gridX2 and the y lines gridY1, gridY2. Each range includes its lower edge and
     * excludes its upper one, so a point on a grid line belongs to the cell to its right or below
     * it. The eight outer cells map to handles and are checked row by row from the top. A point
     * inside the bounds that matches none of them is the middle; anything else, including the
     * right and bottom border lines, is outside.
     */
    public final int getEdgeAt(int x, int y) {
        Rect bounds = cropDrawable.getBounds();
        if (bounds.left <= x && x < cropDrawable.gridX1 && bounds.top <= y && y < cropDrawable.gridY1) {
            return CROP_EDGE_LEFT;
        } else if (cropDrawable.gridX1 <= x && x < cropDrawable.gridX2 && bounds.top <= y && y < cropDrawable.gridY1) {
            return CROP_EDGE_TOP;
        } else if (cropDrawable.gridX2 <= x && x < bounds.right && bounds.top <= y && y < cropDrawable.gridY1) {
            return CROP_EDGE_RIGHT;
        } else if (bounds.left <= x && x < cropDrawable.gridX1 && cropDrawable.gridY1 <= y && y < cropDrawable.gridY2) {
            return CROP_EDGE_LEFT_CENTER;
        } else if (cropDrawable.gridX2 <= x && x < bounds.right && cropDrawable.gridY1 <= y && y < cropDrawable.gridY2) {
            return CROP_EDGE_RIGHT_CENTER;
        } else if (bounds.left <= x && x < cropDrawable.gridX1 && cropDrawable.gridY2 <= y && y < bounds.bottom) {
            return CROP_EDGE_BOTTOM;
        } else if (cropDrawable.gridX1 <= x && x < cropDrawable.gridX2 && cropDrawable.gridY2 <= y && y < bounds.bottom) {
            return CROP_EDGE_BOTTOM_CENTER;
        } else if (cropDrawable.gridX2 <= x && x < bounds.right && cropDrawable.gridY2 <= y && y < bounds.bottom) {
            return CROP_EDGE_BOTTOM_RIGHT;
        } else if (bounds.contains(x, y)) {
            return CROP_EDGE_CENTER;
        } else {
            return CROP_EDGE_OUTSIDE;
        }
    }

    /**
     * Takes the size from each measure spec whatever its mode, so under wrap_content the view
     * fills the maximum its parent allows; this overwrites the dimension the super call set.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * Width divided by height to keep while resizing; any value at or below 0, such as the default
     * -1, lets width and height change independently.
     */
    public float aspectRatio = -1f;

    /**
     * Returns a new RGB_565 bitmap, which has no alpha channel, the size of the view;
     * Bitmap.createBitmap throws if the view has not been laid out and either size is still 0.
     */
    public Bitmap getCropImage() {
        Bitmap cropImageBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.RGB_565);
        return cropImageBitmap;
    }

    /**
     * Settles cropRect before drawing: it either builds the centred frame requested by needsLayout
     * or brings a rectangle that a move pushed past the view back inside, then copies it into the
     * drawable so hit testing and painting agree.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        final Rect cropRect = this.cropRect;
        if (needsLayout) {
            // Target size converted from dp. If it is wider than the view, it is narrowed to the
            // view width and its height is rescaled by the target ratio. The same is then done for
            // height, so the second step may narrow the width again.
            int rectWidth = dpToPx(context, targetWidth);
            int rectHeight = dpToPx(context, targetHeight);
            if(rectWidth > getWidth()) {
                rectWidth = getWidth();
                rectHeight = (rectWidth*targetHeight) / targetWidth;
            }
            if(rectHeight > getHeight()) {
                rectHeight = getHeight();
                rectWidth = (rectHeight * targetWidth) / targetHeight;
            }
            // Centres the frame. For a 200 x 300 dp target at density 3 (600 x 900 px) in a 1080 x
            // 800 view, the width fits, the height becomes 800 and the width 800 * 200 / 300 =
            // 533. That gives X = 273, Y = 0 and the frame (273, 0, 806, 800).
            int X = (getWidth() - rectWidth) / 2;
            int Y = (getHeight() - rectHeight) / 2;
            cropRect.set(
                    X,
                    Y,
                    X + rectWidth,
                    Y + rectHeight
            );
            needsLayout = false;
        } else {
            // If the last touch point lies in the middle cell of the current bounds, the rectangle
            // was being moved whole, so an overflow is removed by shifting it back at its size;
            // otherwise overflowing sides are cut to the view.
            if (getEdgeAt((int) lastTouchX, (int) lastTouchY) == CROP_EDGE_CENTER) {
                // width() and height() are read before the left or top is reset, so the far side
                // moves by the same amount: left -20 with right 300 gives width 320, and the
                // rectangle becomes left 0, right 320.
                if (cropRect.left < 0) {
                    cropRect.right = cropRect.width();
                    cropRect.left = 0;
                }
                if (cropRect.top < 0) {
                    cropRect.bottom = cropRect.height();
                    cropRect.top = 0;
                }
                // Here width() is read while right is still past the view, so left becomes
                // getWidth() minus the full width and the rectangle slides left at its size.
                if (cropRect.right > getWidth()) {
                    cropRect.left = getWidth() - cropRect.width();
                    cropRect.right = getWidth();
                }
                if (cropRect.bottom > getHeight()) {
                    cropRect.top = getHeight() - cropRect.height();
                    cropRect.bottom = getHeight();
                }
            } else {
                // Resize path: a side past the left or top of the view is set to 0 and the
                // rectangle shrinks.
                if (cropRect.left < 0) {
                    cropRect.left = 0;
                }
                if (cropRect.top < 0) {
                    cropRect.top = 0;
                }
                // width() is read after right has been moved to getWidth(), so it equals
                // getWidth() - left and left keeps its value; the rectangle is cut at the right
                // edge. The bottom case below works the same way, and swapping the two assignments
                // would shift the rectangle instead of cutting it.
                if (cropRect.right > getWidth()) {
                    cropRect.right = getWidth();
                    cropRect.left = getWidth() - cropRect.width();
                }
                if (cropRect.bottom > getHeight()) {
                    cropRect.bottom = getHeight();
                    cropRect.top = getHeight() - cropRect.height();
                }
            }
            cropRect.set(cropRect.left, cropRect.top, cropRect.right, cropRect.bottom);
        }
        // The drawable's bounds must be updated before it draws; getEdgeAt hit-tests against them
        // on the next touch.
        cropDrawable.setBounds(cropRect);
        //裁剪框以外的区域绘制半透明遮罩
        canvas.save();
        canvas.clipRect(cropRect, Region.Op.DIFFERENCE);
        // #a0000000 is black at alpha 0xa0, 160 of 255.
        canvas.drawColor(Color.parseColor("#a0000000"));
        // The clip must be restored before the frame is drawn, because the frame lies on the crop
        // rectangle that the DIFFERENCE clip excludes and would otherwise not appear.
        canvas.restore();
        cropDrawable.draw(canvas);
    }

    /**
     * Tracks the finger count first, then handles the action: ACTION_DOWN picks the handle,
     * ACTION_MOVE resizes or moves cropRect by the movement since the last event, and
     * ACTION_POINTER_UP clears the handle. Returning true for every event keeps the gesture's
     * later events coming to this view.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Counting pointers on every event lets a pinch stop the drag: while two or more fingers
        // are down, touchMode leaves MODE_DRAG, so ACTION_MOVE changes nothing until a
        // single-finger event arrives.
        if (event.getPointerCount() > 1) {
            if (touchMode == MODE_DRAG) {
                touchMode = MODE_ZOOM;
            } else if (touchMode == MODE_ZOOM)
                touchMode = MODE_ZOOM_DOUBLE;
        } else {//一个点按下或抬起时
            if (touchMode == MODE_ZOOM || touchMode == MODE_ZOOM_DOUBLE) {
                //由比例缩放切换成单点拖动时，由于从双指切换成了单指，此时必须恢复点的位置；否则会出现跳动的问题 ，
                lastTouchX = event.getX();
                lastTouchY = event.getY();
            }
            touchMode = MODE_DRAG;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                lastTouchY = event.getY();
                // The handle is fixed for the whole gesture from the down point and the drawable
                // bounds of the last draw; later moves do not re-test where the finger is.
                activeEdge = getEdgeAt((int) lastTouchX, (int) lastTouchY);
                Logger.d("CropImageView", "onTouchEvent() currentEdge = " + activeEdge);
                break;
            case MotionEvent.ACTION_MOVE:
                // Both conditions reduce to touchMode == MODE_DRAG.
                if (touchMode != MODE_ZOOM_DOUBLE && touchMode == MODE_DRAG) {
                    // The delta is truncated to whole pixels while lastTouch takes the raw
                    // position, so any fraction below one pixel is dropped on each event rather
                    // than carried to the next one.
                    int dx = (int) (event.getX() - lastTouchX);
                    int dy = (int) (event.getY() - lastTouchY);
                    lastTouchX = event.getX();
                    lastTouchY = event.getY();
                    // A move under one pixel on both axes stops here without invalidating.
                    if (dx == 0 && dy == 0) {
                        break;
                    }
                    int nextLeft, nextTop, nextRight, nextBottom, maxSize;
                    switch (activeEdge) {
                        //左上角
                        case CROP_EDGE_LEFT: {
                            nextLeft = cropRect.left + dx;
                            nextTop = cropRect.top + dy;
                            // With a locked ratio only dx counts for this corner: the width sets
                            // the height, and the top is placed from the fixed bottom, so vertical
                            // finger movement is ignored.
                            if (aspectRatio > 0) {
                                if (nextLeft < 0) nextLeft = 0;
                                // The minimum width is minSize, raised to minSize * aspectRatio
                                // when the ratio is above 1 so that the resulting height is still
                                // at least minSize.
                                maxSize = minSize;
                                if (aspectRatio > 1) {
                                    maxSize = (int) (minSize * aspectRatio);
                                }
                                if (cropRect.right - nextLeft < maxSize) {
                                    nextLeft = cropRect.right - maxSize;
                                }
                                // For example, with aspectRatio 1.5, rect (100, 100, 700, 500) and
                                // dx -50, left becomes 50, width 650, height (int) (650 / 1.5) =
                                // 433 and top 500 - 433 = 67.
                                int height = (int) ((cropRect.right - nextLeft) / aspectRatio);
                                nextTop = cropRect.bottom - height;
                                // If the height would reach past the top of the view, top is set
                                // to 0 and the width becomes bottom * aspectRatio, measured from
                                // the fixed right side.
                                if (nextTop < 0) {
                                    nextLeft = cropRect.right - (int) (cropRect.bottom * aspectRatio);
                                    nextTop = 0;
                                }
                            } else {
                                int left = cropRect.left;
                                int top = cropRect.top;
                                // Without a ratio each axis moves on its own, and only if the new
                                // size stays strictly above minSize; a move that would go smaller
                                // keeps that side where it was, and the side is then clamped to 0.
                                if (cropRect.right - nextLeft > minSize) {
                                    left = nextLeft;
                                }
                                if (cropRect.bottom - nextTop > minSize) {
                                    top = nextTop;
                                }
                                nextLeft = left < 0 ? 0 : left;
                                nextTop = top < 0 ? 0 : top;
                            }
                            cropRect.set(nextLeft, nextTop, cropRect.right, cropRect.bottom);
                            break;
                        }
                        //左下角
                        case CROP_EDGE_BOTTOM: {
                            nextLeft = cropRect.left + dx;
                            nextBottom = cropRect.bottom + dy;
                            // Mirrors the top-left case vertically: the top stays fixed and the
                            // bottom follows from the width; when the bottom would pass
                            // getHeight() it is pinned there and the left is recomputed from the
                            // remaining height.
                            if (aspectRatio > 0) {
                                if (nextLeft < 0) nextLeft = 0;
                                maxSize = minSize;
                                if (aspectRatio > 1) {
                                    maxSize = (int) (minSize * aspectRatio);
                                }
                                if (cropRect.right - nextLeft < maxSize) {
                                    nextLeft = cropRect.right - maxSize;
                                }
                                //这里的nextleft 的值也有可能是小于0了
                                int height = (int) ((cropRect.right - nextLeft) / aspectRatio);
                                nextBottom = cropRect.top + height;
                                if (nextBottom > getHeight()) {
                                    nextBottom = getHeight();
                                    nextLeft = cropRect.right - (int) ((nextBottom - cropRect.top) * aspectRatio);
                                }
                            } else {
                                int left = cropRect.left;
                                int bottom = cropRect.bottom;
                                if (cropRect.right - nextLeft > minSize) {
                                    left = nextLeft;
                                }
                                if (nextBottom - cropRect.top > minSize) {
                                    bottom = nextBottom;
                                }
                                nextLeft = left < 0 ? 0 : left;
                                nextBottom = bottom > getHeight() ? getHeight() : bottom;
                            }
                            cropRect.set(nextLeft, cropRect.top, cropRect.right, nextBottom);
                            break;
                        }
                        //右上角
                        case CROP_EDGE_RIGHT: {
                            nextRight = cropRect.right + dx;
                            nextTop = cropRect.top + dy;
                            // Top-right corner: the left and bottom stay fixed; the right is
                            // capped at the view's edge and raised to the minimum width, and the
                            // top follows from the width, pinned at 0 with the right recomputed if
                            // it would go above the view.
                            if (aspectRatio > 0) {
                                if (nextRight > getWidth()) {
                                    nextRight = getWidth();
                                }
                                maxSize = minSize;
                                if (aspectRatio > 1) {
                                    maxSize = (int) (minSize * aspectRatio);
                                }
                                if (nextRight - cropRect.left < maxSize) {
                                    nextRight = cropRect.left + maxSize;
                                }
                                int height = (int) ((nextRight - cropRect.left) / aspectRatio);
                                nextTop = cropRect.bottom - height;
                                if (nextTop < 0) {
                                    nextRight = cropRect.left + (int) (cropRect.bottom * aspectRatio);
                                    nextTop = 0;
                                }
                            } else {
                                int right = cropRect.right;
                                int top = cropRect.top;
                                if (cropRect.bottom - nextTop > minSize) {
                                    top = nextTop;
                                }
                                if (nextRight - cropRect.left > minSize) {
                                    right = nextRight;
                                }
                                nextRight = right > getWidth() ? getWidth() : right;
                                nextTop = top < 0 ? 0 : top;
                            }
                            cropRect.set(cropRect.left, nextTop, nextRight, cropRect.bottom);
                            break;
                        }
                        //右下角
                        case CROP_EDGE_BOTTOM_RIGHT: {
                            nextRight = cropRect.right + dx;
                            nextBottom = cropRect.bottom + dy;
                            // Bottom-right corner: the left and top stay fixed, so width and
                            // derived height grow away from that corner; when the height does not
                            // fit, the bottom is pinned at getHeight() and the right is
                            // recomputed.
                            if (aspectRatio > 0) {
                                if (nextRight > getWidth()) {
                                    nextRight = getWidth();
                                }
                                maxSize = minSize;
                                if (aspectRatio > 1) {
                                    maxSize = (int) (minSize * aspectRatio);
                                }
                                if (nextRight - cropRect.left < maxSize) {
                                    nextRight = cropRect.left + maxSize;
                                }
                                int height = (int) ((nextRight - cropRect.left) / aspectRatio);
                                nextBottom = cropRect.top + height;
                                if (nextBottom > getHeight()) {
                                    nextBottom = getHeight();
                                    nextRight = cropRect.left + (int) ((nextBottom - cropRect.top) * aspectRatio);
                                }
                            } else {
                                int right = cropRect.right;
                                int bottom = cropRect.bottom;
                                // Without a ratio each side is accepted only if the size stays
                                // above minSize, then capped at the view's right and bottom.
                                if (nextRight - cropRect.left > minSize) {
                                    right = nextRight;
                                }
                                if (nextBottom - cropRect.top > minSize) {
                                    bottom = nextBottom;
                                }
                                nextRight = right > getWidth() ? getWidth() : right;
                                nextBottom = bottom > getHeight() ? getHeight() : bottom;
                            }
                            cropRect.set(cropRect.left, cropRect.top, nextRight, nextBottom);
                            break;
                        }
                        //中心拖动
                        case CROP_EDGE_CENTER: {
                            // Moves the whole rectangle by (dx, dy). For example, left 10, right
                            // 310 and dx -30 give nextLeft -20, so left becomes 0 while right
                            // stays 310, widening the rectangle from 300 to 310.
                            nextLeft = cropRect.left + dx;
                            nextRight = cropRect.right + dx;
                            nextTop = cropRect.top + dy;
                            nextBottom = cropRect.bottom + dy;
                            //越界的一侧贴边，对侧保持原位置
                            if (nextLeft < 0) {
                                nextLeft = 0;
                                nextRight = cropRect.right;
                            }
                            if (nextTop < 0) {
                                nextTop = 0;
                                nextBottom = cropRect.bottom;
                            }
                            if (nextRight > getWidth()) {
                                nextRight = getWidth();
                                nextLeft = cropRect.left;
                            }
                            if (nextBottom > getHeight()) {
                                nextBottom = getHeight();
                                nextTop = cropRect.top;
                            }
                            cropRect.set(nextLeft, nextTop, nextRight, nextBottom);
                            break;
                        }
                        //右边的中心点拖动
                        case CROP_EDGE_RIGHT_CENTER: {
                            // Right midpoint: dx moves only the right side, and with a locked
                            // ratio the height is rebuilt from the new width.
                            int changeRight = cropRect.right + dx;
                            //如果宽高比大于0，水平滑动改变宽度时保持宽高比，高度上下对称变化
                            if (aspectRatio > 0) {
                                if (changeRight > getWidth()) changeRight = getWidth();
                                // 最小宽度
                                int minWidthAspect = minSize;
                                if (aspectRatio > 1) {
                                    // 根据宽高比例调整最小宽度
                                    minWidthAspect = (int) (minSize * aspectRatio);
                                }
                                //不能小于最小宽
                                if (changeRight - cropRect.left < minWidthAspect) {
                                    changeRight = cropRect.left + minWidthAspect;
                                }
                                // The height follows from the new width; because the change is
                                // halved with integer division, the final height can differ from
                                // changeHeight by one pixel.
                                int changeHeight = (int) ((changeRight - cropRect.left) / aspectRatio);
                                //高度的变化量上下各分一半
                                int halfDelta = (changeHeight - cropRect.height()) / 2;
                                int changeTop = cropRect.top - halfDelta;
                                int changeBottom = cropRect.bottom + halfDelta;
                                // Taken when the top would pass above the view by at least as much
                                // as the bottom would pass below it, since getHeight() -
                                // changeBottom is minus the bottom overflow. The top is pinned at
                                // 0, the bottom is set to old top + old bottom (top * 2 / 2 equals
                                // top), and the right is recomputed from that height; for example,
                                // top 50 and bottom 650 give bottom 700 and a height of 700.
                                if (changeTop < 0 && changeTop <= getHeight() - changeBottom) {
                                    changeTop = 0;
                                    changeBottom = cropRect.top * 2 / 2 + cropRect.bottom;
                                    changeRight = (int) (changeBottom * aspectRatio) + cropRect.left;
                                } else if (changeBottom > getHeight()) {
                                    //底部越界了，应该固定底边
                                    changeBottom = getHeight();
                                    // When only the bottom overflows, it is pinned at getHeight()
                                    // and the top rises by as much as the bottom grew, keeping the
                                    // growth symmetric; for example, view height 1000 and old
                                    // bottom 980 give a 20 px rise of the top. The right is then
                                    // recomputed from the final height.
                                    int change2xHeight = (changeBottom - cropRect.bottom) * 2;
                                    changeTop = cropRect.top - change2xHeight / 2;
                                    changeRight = (int) ((changeBottom - changeTop) * aspectRatio) + cropRect.left;
                                }
                                cropRect.set(cropRect.left, changeTop, changeRight, changeBottom);
                            } else {
                                // Without a ratio the width is held at or above minSize, and a
                                // width equal to minSize is also reset to exactly minSize; the
                                // right side is then capped at the view width.
                                if (changeRight - cropRect.left <= minSize) {
                                    changeRight = cropRect.left + minSize;
                                }
                                cropRect.set(cropRect.left, cropRect.top, changeRight > getWidth() ? getWidth() : changeRight, cropRect.bottom);
                            }
                            break;
                        }
                        //左边中间的中心点拖动
                        case CROP_EDGE_LEFT_CENTER: {
                            int changeLeft = cropRect.left + dx;
                            // Mirrors the right midpoint: the right side is fixed, the left moves
                            // by dx and is clamped at 0, and the same top-first, then bottom,
                            // fallbacks recompute the left from the final height.
                            if (aspectRatio > 0) {
                                if (0 > changeLeft) changeLeft = 0;
                                // 最小宽度
                                int minWidthAspect = minSize;
                                if (aspectRatio > 1) {
                                    // 根据宽高比例调整最小宽度
                                    minWidthAspect = (int) (minSize * aspectRatio);
                                }
                                //右边坐标是锁死的，所以宽度是从右边哪里计算的
                                if (cropRect.right - changeLeft < minWidthAspect) {
                                    changeLeft = cropRect.right - minWidthAspect;
                                }
                                int changeHeight = (int) ((cropRect.right - changeLeft) / aspectRatio);
                                //高度的变化量上下各分一半
                                int halfDelta = (changeHeight - cropRect.height()) / 2;
                                int changeTop = cropRect.top - halfDelta;
                                int changeBottom = cropRect.bottom + halfDelta;
                                if (changeTop < 0 && changeTop <= getHeight() - changeBottom) {
                                    changeTop = 0;
                                    changeBottom = cropRect.top * 2 / 2 + cropRect.bottom;
                                    changeLeft = cropRect.right - (int) (changeBottom * aspectRatio);
                                } else if (changeBottom > getHeight()) {
                                    //底部越界了，应该固定底边
                                    changeBottom = getHeight();
                                    int change2xHeight = (changeBottom - cropRect.bottom) * 2;
                                    changeTop = cropRect.top - change2xHeight / 2;
                                    changeLeft = cropRect.right - (int) ((changeBottom - changeTop) * aspectRatio);
                                }
                                cropRect.set(
                                        changeLeft,
                                        changeTop,
                                        cropRect.right,
                                        changeBottom);
                            } else {
                                // Without a ratio the width is raised to minSize if needed, then
                                // the left is clamped to 0.
                                if (cropRect.right - changeLeft <= minSize) {
                                    changeLeft = cropRect.right - minSize;
                                }
                                cropRect.set(changeLeft >= 0 ? changeLeft : 0, cropRect.top, cropRect.right, cropRect.bottom);
                            }
                            break;
                        }
                        //底边的中心点拖动
                        case CROP_EDGE_BOTTOM_CENTER: {
                            int newBottom = cropRect.bottom + dy;
                            if (aspectRatio > 0) {
                                if (newBottom > getHeight()) {
                                    newBottom = getHeight();
                                }
                                maxSize = minSize;
                                // The minimum height is minSize, raised to minSize / aspectRatio
                                // when the ratio is below 1 so the derived width is still at least
                                // minSize; for example, ratio 0.5 and minSize 220 give a minimum
                                // height of 440.
                                if (aspectRatio < 1) {
                                    maxSize = (int) (minSize / aspectRatio);
                                }
                                if (newBottom - cropRect.top < maxSize) {
                                    newBottom = cropRect.top + maxSize;
                                }
                                //按照高度求出宽度
                                int newWidth = (int) ((newBottom - cropRect.top) * aspectRatio);
                                // The width from the new height is spread half to each side, about
                                // the horizontal centre.
                                int add = (newWidth - cropRect.width()) / 2;
                                int newLeft = cropRect.left - add;
                                int newRight = cropRect.right + add;
                                // Chosen when the left would overflow by at least as much as the
                                // right. The left is pinned at 0, the right is set to old left +
                                // old right, and the bottom is recomputed as top + newRight /
                                // aspectRatio, since newRight is now the whole width.
                                if (newLeft < 0 && newLeft <= getWidth() - newRight) {
                                    newLeft = 0;
                                    newRight = cropRect.left * 2 / 2 + cropRect.right;
                                    //重新计算高度
                                    newBottom = (int) (newRight / aspectRatio) + cropRect.top;
                                } else if (newRight > getWidth()) {
                                    // When only the right overflows, it is pinned at getWidth(),
                                    // the left moves out by as much as the right did, and the
                                    // bottom is recomputed from the resulting width.
                                    newRight = getWidth();
                                    newWidth = (newRight - cropRect.right) * 2;
                                    newLeft = cropRect.left - newWidth / 2;
                                    //重新计算高度
                                    newBottom = (int) ((newRight - newLeft) / aspectRatio) + cropRect.top;
                                }
                                cropRect.set(newLeft, cropRect.top, newRight, newBottom);
                            } else {
                                // Without a ratio only the bottom moves; it is held at least
                                // minSize below the top and capped at getHeight().
                                if (newBottom - cropRect.top <= minSize) {
                                    newBottom = cropRect.top + minSize;
                                }
                                cropRect.set(cropRect.left, cropRect.top, cropRect.right, newBottom > getHeight() ? getHeight() : newBottom);
                            }
                            break;
                        }
                        //上边的中心点的移动
                        case CROP_EDGE_TOP: {
                            int newTop = cropRect.top + dy;
                            // Mirrors the bottom midpoint with the bottom fixed: the height sets
                            // the width, spread to both sides, and the same left-first, then
                            // right, fallbacks recompute the top from the final width.
                            if (aspectRatio > 0) {
                                if (newTop < 0) {
                                    newTop = 0;
                                }
                                maxSize = minSize;
                                if (aspectRatio < 1) {
                                    maxSize = (int) (minSize / aspectRatio);
                                }
                                //确保高度的不要小于最小高度
                                if (cropRect.bottom - newTop < maxSize) {
                                    newTop = cropRect.bottom - maxSize;
                                }
                                //根据新的高度求出新的宽度
                                int width = (int) ((cropRect.bottom - newTop) * aspectRatio);
                                //左右两边各添加的数量
                                int add = (width - cropRect.width()) / 2;
                                int newLeft = cropRect.left - add;
                                int newRight = cropRect.right + add;
                                if (newLeft < 0 && newLeft <= getWidth() - newRight) {
                                    newLeft = 0;
                                    newRight = cropRect.left * 2 / 2 + cropRect.right;
                                    //重新计算newTop的值
                                    newTop = cropRect.bottom - (int) (newRight / aspectRatio);
                                } else if (newRight > getWidth()) {
                                    newRight = getWidth();
                                    width = 2 * (newRight - cropRect.right);
                                    newLeft = cropRect.left - width / 2;
                                    //重新计算顶部
                                    newTop = cropRect.bottom - (int) ((newRight - newLeft) / aspectRatio);
                                }
                                cropRect.set(
                                        newLeft,
                                        newTop,
                                        newRight,
                                        cropRect.bottom
                                );
                            } else {
                                // Without a ratio the top stays at least minSize above the bottom
                                // and is clamped to 0.
                                if (cropRect.bottom - newTop <= minSize) {
                                    newTop = cropRect.bottom - minSize;
                                }
                                cropRect.set(cropRect.left, newTop >= 0 ? newTop : 0, cropRect.right, cropRect.bottom);
                            }
                            break;
                        }
                    }
                    //如果坐标调整了吗 ，top, left,right,bottom 可能有一个对应的变量不满足，即right< left 或 bottom <top ,所以需要重置一下
                    cropRect.sort();
                    // invalidate schedules onDraw, which clamps the rectangle again and moves the
                    // drawable's bounds to it.
                    invalidate();
                }
                break;
            // getAction() carries the pointer index in its upper bits, so this case matches only
            // when the finger at index 0 is lifted.
            case MotionEvent.ACTION_POINTER_UP:
                activeEdge = CROP_EDGE_UNSELECTED;
                break;
        }
        return true;
    }

    /**
     * The four getters return the crop rectangle's sides in this view's pixel coordinates, as last
     * set by a touch move or onDraw; before either has changed it, all four are 0.
     */
    public int getLeftPx() {
        return cropRect.left;
    }

    public int getTopPx() {
        return cropRect.top;
    }

    public int getBottomPx() {
        return cropRect.bottom;
    }

    public int getRightPx() {
        return cropRect.right;
    }
}
