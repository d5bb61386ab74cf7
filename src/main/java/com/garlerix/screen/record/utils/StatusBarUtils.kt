/*
 * Lets an activity's content draw under a transparent status bar: the layout flags extend content
 * to the top, and the window must draw bar backgrounds for the transparent color to apply.
 */
package com.garlerix.screen.record.utils

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

object StatusBarUtils {

    fun makeStatusBarTransparent(activity: Activity) {
        val window = activity.window
        val decorView = window.decorView
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        //透明
    }

}
