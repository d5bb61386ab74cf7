package com.dream.era.global.cn.ui

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Consumes every touch, so the auto-scrolling list of purchase records cannot be dragged.
 */
class TouchBlockListener : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return true
    }
}
