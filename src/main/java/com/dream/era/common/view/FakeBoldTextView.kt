/*
 * A TextView that draws all of its text with synthetic bold, and turns off font padding when
 * created with the two-argument constructor.
 */
package com.dream.era.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 描述:模拟加粗字体的TextView
 */
class FakeBoldTextView : AppCompatTextView {

    override fun onDraw(canvas: Canvas) {
        // 是否模拟字体加粗
        val textPaint: Paint = this.paint
        // Set on every draw, so it still applies if the paint is changed elsewhere; it affects all
        // text this view draws.
        textPaint.isFakeBoldText = true
        super.onDraw(canvas)
    }

    ///////////////////////////////////////////////////////////////////////////
    // 构造方法
    ///////////////////////////////////////////////////////////////////////////
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs)

    /**
     * A null context throws here. The three-argument constructor ignores defStyleAttr and keeps
     * the default font padding.
     */
    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        // 不保留字体上下的内边距
        includeFontPadding = false
    }

}
