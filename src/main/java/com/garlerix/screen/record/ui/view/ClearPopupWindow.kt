/*
 * Shows a small popup for the cache-clearing screen whose one entry opens the cache-duration
 * dialog. The popup wraps its content, takes focus and closes on outside touches. On click, the
 * dialog is seeded with the duration currently held by ScrSettingDataHelper and shown, and then
 * the popup dismisses itself.
 */
package com.garlerix.screen.record.ui.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import com.garlerix.screen.record.R
import com.garlerix.screen.record.recorder.manager.ScrSettingDataHelper
import com.garlerix.screen.record.ui.ClearCacheActivity
import com.garlerix.screen.record.ui.dialog.SetCacheDurationDialog

/**
 * 数据清理弹出
 */
class ClearPopupWindow(activity: ClearCacheActivity) : PopupWindow(activity) {
    val context: Context = activity
    private val mHandlerUI = Handler(Looper.getMainLooper())
    init {
        this.height = LinearLayout.LayoutParams.WRAP_CONTENT
        this.width = LinearLayout.LayoutParams.WRAP_CONTENT
        this.isOutsideTouchable = true
        this.isFocusable = true
        // A transparent drawable gives the window a background without covering the inflated
        // layout's own look.
        this.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val layout: View = LayoutInflater.from(activity).inflate(R.layout.popup_clear_cache, null, false)
        this.contentView = layout
        val clearTv: TextView = layout.findViewById(R.id.id_set_cache_duration)
        clearTv.setOnClickListener (object : View.OnClickListener {
            override fun onClick(v: View) {
                var dialog = SetCacheDurationDialog(context)
                var time = ScrSettingDataHelper.getInstance().cacheDurationMs
                // Seeding before show lets the dialog open on the stored value rather than its own
                // default.
                dialog.cacheDurationMs = time
                dialog.show()
                this@ClearPopupWindow.dismiss()
            }
        })
    }
}
