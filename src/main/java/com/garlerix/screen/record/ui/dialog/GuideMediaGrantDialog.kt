/*
 * Shows a media grant prompt that an outside touch can't close, and reports the user's choice
 * through ICallback after logging show, ok and close events under TAG.
 */
package com.garlerix.screen.record.ui.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dream.era.common.base.BaseDialog
import com.dream.era.common.listener.DebouncingOnClickListener
import com.garlerix.screen.record.R
import com.garlerix.screen.record.utils.XBEventUtils

class GuideMediaGrantDialog(context: Context, private val callback: ICallback) : BaseDialog(context) {

    companion object {
        private const val TAG = "GuideMediaGrantDialog"
    }

    interface ICallback {
        fun onConfirm()
        fun onCancel()
    }

    override fun getLayoutResId() = R.layout.dialog_guide_media_grant

    override fun initView() {
        setCanceledOnTouchOutside(false)
        // Confirm dismisses before calling onConfirm, while close calls onCancel before
        // dismissing; both use DebouncingOnClickListener.
        findViewById<TextView>(R.id.ok).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                XBEventUtils.logButtonClick(-1, "xb_ok", TAG)
                dismiss()
                callback.onConfirm()
            }
        })
        findViewById<ImageView>(R.id.close).setOnClickListener(object : DebouncingOnClickListener() {
            override fun doClick(v: View) {
                XBEventUtils.logButtonClick(-1, "xb_close", TAG)
                callback.onCancel()
                dismiss()
            }
        })
        // The show event is logged each time initView runs.
        XBEventUtils.logButtonClick(-1, "xb_show", TAG)
    }
}
