/*
 * Applies the status-bar inset once as the view's top margin: the first pass with a nonzero
 * status-bar top sets the margin and requests layout, and every later pass returns the insets
 * unchanged.
 */
package com.garlerix.screen.record.utils

import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

class StatusBarUtilsSetFitsSystemWindowsClosure : OnApplyWindowInsetsListener {

    /**
     * Set only once a nonzero top arrives, so zero-height passes before the bar is measured are
     * retried.
     */
    private var insetApplied: Boolean = false

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        if (insetApplied) {
            return insets
        }
        val layoutParams: ViewGroup.LayoutParams? = v.layoutParams
        var marginLayoutParams: ViewGroup.MarginLayoutParams? = null
        if (layoutParams is ViewGroup.MarginLayoutParams) {
            marginLayoutParams = layoutParams
        }
        val top: Int = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        //得到状态栏高度
        if (top > 0) {
            insetApplied = true
            // A view without margin params is still marked applied and laid out again, but its
            // margin stays as it was.
            if (marginLayoutParams != null) {
                marginLayoutParams.topMargin = top
            }
            //重新布局一下
            v.requestLayout()
        }
        return insets
    }
}
