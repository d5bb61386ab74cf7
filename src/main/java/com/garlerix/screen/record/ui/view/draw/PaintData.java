/*
 * Holds one drawn element (its start and end points, paint, mode and path) and renders it.
 * Rectangles and circles run from the start point to a given end point, path-based modes draw the
 * stored path, and arrows are drawn as a closed polygon sized from the stroke width.
 */
package com.garlerix.screen.record.ui.view.draw;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class PaintData {

    /**
     * 记录起始位置
     */
    public float startY;
    public float startX;
    /**
     * 记录终点位置
     */
    public float endY;
    public float endX;
    /**
     * 画笔
     */
    public Paint paint;
    /**
     * 模式，画笔、线条、圆、正方形
     */
    public PaintModelEnum model;
    /**
     * 画笔路径
     */
    public Path path;

    /**
     * 绘制图形
     */
    public void drawShape(Canvas canvas, float endX, float endY) {
        // The endX and endY parameters shadow the fields, so shapes use the point passed in rather
        // than the stored end.
        switch (model) {
            case SQUARE://绘制正方形
                RectF mRectF = new RectF(startX, startY, endX, endY);
                canvas.drawRect(mRectF, paint);
                break;
            case CIRCLE: // 绘制圆
                // The start and end points are opposite ends of a diameter: from (0,0) to (6,8)
                // the distance is 10, giving radius 5 centred at (3,4).
                float x1 = Math.abs(endX - startX);
                float y1 = Math.abs(endY - startY);
                float length = (float) (Math.sqrt(x1 * x1 + y1 * y1) / 2);
                final float cx = (startX + endX) / 2;
                final float cy = (startY + endY) / 2;
                canvas.drawCircle(cx, cy, length, paint);
                break;
            case ERASER:
            case MAGIC:
            case MOSAIC:
            case MARK:
            case PAINT://画笔
                // Path-based modes ignore the end point and need path to be set.
                canvas.drawPath(path, paint);
                break;
            case ARROWS:
                {
                    final float startPointX = startX, startPointY = startY;
                    // endCenter is the point 3 × stroke width back from the end along the line;
                    // for start (0,0), end (100,0) and stroke width 2, per is 0.06 and endCenter
                    // is (94,0).
                    final float offsetLength = 3f * paint.getStrokeWidth();
                    double mathLength = Math.sqrt((endY - startPointY) * (endY - startPointY) + (endX - startPointX) * (endX - startPointX));
                    final double per = offsetLength / mathLength;
                    final float endCenterX = (float) (endX - per * (endX - startPointX));
                    final float endCenterY = (float) (endY - per * (endY - startPointY));
                    mathLength = Math.sqrt((endCenterY - startPointY) * (endCenterY - startPointY) + (endCenterX - startPointX) * (endCenterX - startPointX));
                    // These are the stroke width projected perpendicular to the shaft. In the
                    // example they are 0 and 2, giving the shaft corner (94,-2); doubled later,
                    // they give head corners (94,-4) and (94,4) around the tip (100,0).
                    double horizotalLength = paint.getStrokeWidth() * (endCenterY - startPointY) / mathLength;
                    double verticalLength = paint.getStrokeWidth() * (endCenterX - startPointX) / mathLength;
                    //使用三角形绘制箭头
                    Path trianglePath = new Path();
                    //起点
                    trianglePath.moveTo(startPointX, startPointY);
                    //下划线左侧
                    trianglePath.lineTo((float) (endCenterX + horizotalLength), (float) (endCenterY - verticalLength));
                    //箭头左侧
                    horizotalLength = paint.getStrokeWidth() * 2 * (endCenterY - startPointY) / mathLength;
                    verticalLength = paint.getStrokeWidth() * 2 * (endCenterX - startPointX) / mathLength;
                    trianglePath.lineTo((float) (endCenterX + horizotalLength), (float) (endCenterY - verticalLength));
                    //终点
                    trianglePath.lineTo(endX, endY);
                    //箭头右侧
                    trianglePath.lineTo((float) (endCenterX - horizotalLength), (float) (endCenterY + verticalLength));
                    //下划线右侧
                    horizotalLength = paint.getStrokeWidth() * (endCenterY - startPointY) / mathLength;
                    verticalLength = paint.getStrokeWidth() * (endCenterX - startPointX) / mathLength;
                    trianglePath.lineTo((float) (endCenterX - horizotalLength), (float) (endCenterY + verticalLength));
                    trianglePath.close();
                    canvas.drawPath(trianglePath, paint);
                }
                break;
            default:
                break;
        }
    }
}
