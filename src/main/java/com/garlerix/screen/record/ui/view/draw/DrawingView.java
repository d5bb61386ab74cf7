package com.garlerix.screen.record.ui.view.draw;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 画笔画布：手指绘制画笔、荧光笔、橡皮擦和矩形、圆、箭头，每一笔存为 PaintData，画在位图上。
 * 撤销和清空由画笔菜单（BrushMenuFloatView）操作 paintDataList 和 canvas。
 */
public class DrawingView extends View {

    /**
     * 已完成的每一笔
     */
    public final CopyOnWriteArrayList<PaintData> paintDataList = new CopyOnWriteArrayList<>();
    /**
     * 画在 bitmap 上的画布
     */
    public Canvas canvas = new Canvas();
    public Bitmap bitmap;
    public IPaintDataListCallback dataListCallback;

    public PaintModelEnum paintModel = PaintModelEnum.PAINT;
    public int paintColor = 0xFFFF0000;
    public float penSize = 10f;
    public float eraserSize = 10f;
    /**
     * 正在画的一笔，抬起手指后加入 paintDataList
     */
    public PaintData currentData;

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 橡皮擦用 CLEAR 混合模式，需要软件绘制
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setPaintModel(PaintModelEnum model) {
        this.paintModel = model;
    }

    public void setPenSize(float size) {
        this.penSize = size;
    }

    public void setEraserSize(float size) {
        this.eraserSize = size;
    }

    /**
     * @param colorRes 颜色资源 id（画笔菜单保存的是颜色资源）
     */
    public void setPaintColor(int colorRes) {
        this.paintColor = getResources().getColor(colorRes, null);
    }

    public void setDataListCallback(IPaintDataListCallback callback) {
        this.dataListCallback = callback;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) {
            return;
        }
        synchronized (this) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            canvas.setBitmap(bitmap);
            for (PaintData data : paintDataList) {
                data.drawShape(canvas, data.endX, data.endY);
            }
        }
    }

    @Override
    protected void onDraw(Canvas viewCanvas) {
        super.onDraw(viewCanvas);
        if (bitmap != null) {
            viewCanvas.drawBitmap(bitmap, 0, 0, null);
        }
        PaintData data = currentData;
        // 橡皮擦直接擦在位图上，其他的先预览
        if (data != null && data.model != PaintModelEnum.ERASER) {
            data.drawShape(viewCanvas, data.endX, data.endY);
        }
    }

    public Paint createPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setColor(paintColor);
        paint.setStrokeWidth(penSize);
        switch (paintModel) {
            case ERASER:
                paint.setStrokeWidth(eraserSize);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                break;
            case MARK:
                // 荧光笔：半透明、加粗
                paint.setAlpha(100);
                paint.setStrokeWidth(penSize * 3);
                break;
            case ARROWS:
                paint.setStyle(Paint.Style.FILL);
                break;
            default:
                break;
        }
        return paint;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                PaintData data = new PaintData();
                data.model = paintModel;
                data.paint = createPaint();
                data.path = new Path();
                data.path.moveTo(x, y);
                data.startX = data.endX = x;
                data.startY = data.endY = y;
                currentData = data;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                PaintData data = currentData;
                if (data == null) {
                    return false;
                }
                data.path.quadTo(data.endX, data.endY, (x + data.endX) / 2, (y + data.endY) / 2);
                data.endX = x;
                data.endY = y;
                if (data.model == PaintModelEnum.ERASER) {
                    synchronized (this) {
                        canvas.drawPath(data.path, data.paint);
                    }
                }
                invalidate();
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                PaintData data = currentData;
                if (data == null) {
                    return false;
                }
                data.path.lineTo(x, y);
                data.endX = x;
                data.endY = y;
                currentData = null;
                // 箭头起止点重合时没有方向，不保存
                if (data.model != PaintModelEnum.ARROWS || data.startX != x || data.startY != y) {
                    synchronized (this) {
                        data.drawShape(canvas, x, y);
                        paintDataList.add(data);
                    }
                    if (dataListCallback != null) {
                        dataListCallback.onPaintIndexChanged(paintDataList.size());
                    }
                }
                invalidate();
                break;
            }
            default:
                break;
        }
        return true;
    }
}
