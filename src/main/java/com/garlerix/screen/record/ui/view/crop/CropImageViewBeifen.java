/*
 * Tracks the same pointer modes and last touch position as CropImageView, but draws nothing and
 * changes no rectangle; its handle switch does no work for any code. activeEdge and touchMode both
 * start at 0, and activeEdge is only ever assigned CROP_EDGE_UNSELECTED.
 */
package com.garlerix.screen.record.ui.view.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CropImageViewBeifen extends View {
    private static final int CROP_EDGE_LEFT = 1;
    private static final int CROP_EDGE_RIGHT = 2;
    private static final int CROP_EDGE_BOTTOM = 3;
    private static final int CROP_EDGE_BOTTOM_RIGHT = 4;
    private static final int CROP_EDGE_CENTER = 5;
    private static final int CROP_EDGE_UNSELECTED = 7;

    private static final int MODE_DRAG = 1;
    private static final int MODE_ZOOM = 2;
    private static final int MODE_ZOOM_DOUBLE = 3;

    public float lastTouchX;
    public float lastTouchY;
    public int touchMode;

    public int activeEdge;

    public CropImageViewBeifen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onDraw(Canvas canvas) {
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // touchMode starts at 0 rather than MODE_DRAG, so a multi-finger event before any
        // single-finger one leaves it at 0; the first single-finger event sets MODE_DRAG.
        if (event.getPointerCount() > 1) {
            if (touchMode == MODE_DRAG) {
                touchMode = MODE_ZOOM;
            } else if (touchMode == MODE_ZOOM) {
                touchMode = MODE_ZOOM_DOUBLE;
            }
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
                //记录按下的位置
                break;
            case MotionEvent.ACTION_MOVE:
                // 双指缩放时不处理
                if (touchMode == MODE_ZOOM_DOUBLE) {
                    break;
                } else {
                    if (touchMode == MODE_DRAG) {
                        // The delta since the previous event is truncated to whole pixels;
                        // lastTouch is updated before the zero check, so each event is measured
                        // from the one before.
                        int dx = (int) (event.getX() - lastTouchX);
                        int dy = (int) (event.getY() - lastTouchY);
                        lastTouchX = event.getX();
                        lastTouchY = event.getY();
                        if (dx == 0 && dy == 0) {
                            break;
                        }
                        //有位移时按所选手柄分别处理
                        switch (activeEdge) {
                            case CROP_EDGE_LEFT:
                            case CROP_EDGE_RIGHT:
                            case CROP_EDGE_BOTTOM:
                            case CROP_EDGE_BOTTOM_RIGHT:
                                break;
                            case CROP_EDGE_CENTER:
                                event.getX();
                                event.getY();
                                break;
                            default:
                                break;
                        }
                    }
                }
                break;
            // Clears the handle; getAction() carries the pointer index, so only lifting the
            // pointer at index 0 matches.
            case MotionEvent.ACTION_POINTER_UP:
                activeEdge = CROP_EDGE_UNSELECTED;
                break;
        }
        return true;
    }

    public Bitmap getCropImage() {
        Bitmap cropImageBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.RGB_565);
        new Canvas(cropImageBitmap);
        throw null;
    }


    /**
     * Uses each spec's size whatever its mode, so the view fills the space its parent offers.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }
}
