/*
 * Draws a stroked outline of an optional rectangle on top of the view's normal content; nothing
 * extra is drawn while the rectangle is null.
 */
package com.garlerix.screen.record.ui.view.crop

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View

class CropBorderView(context: Context?) : View(context) {
    var cropRect: Rect? = null
    private val borderPaint = Paint().apply { style = Paint.Style.STROKE }
    override fun draw(canvas: Canvas?) {
        super.draw(canvas)
        if (canvas == null) {
            return
        }
        cropRect?.let { canvas.drawRect(it, borderPaint) }
    }

    /**
     * Unlike assigning cropRect directly, this also invalidates the view, so the new outline shows
     * on the next draw.
     */
    fun setRect(rect: Rect) {
        cropRect = rect
        invalidate()
    }

    companion object
}
