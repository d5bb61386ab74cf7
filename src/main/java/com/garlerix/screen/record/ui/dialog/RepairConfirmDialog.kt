/*
 * Confirmation dialog asking whether to repair a video. Building the views sets
 * key_can_show_denoise_tips to false, so just showing the dialog turns that tip off. One debounced
 * listener class handles cancel, go and close. Only go passes the VideoInfo to RepairVideoActivity
 * through its static field and starts it from the host activity, and every index dismisses the
 * dialog.
 */
package com.garlerix.screen.record.ui.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dream.era.common.SharePrefHelper
import com.dream.era.common.base.BaseDialog
import com.dream.era.common.listener.DebouncingOnClickListener
import com.garlerix.screen.record.R
import com.garlerix.screen.record.recorder.model.VideoInfo
import com.garlerix.screen.record.ui.RepairVideoActivity

class RepairConfirmDialog(context: Activity, val videoInfo: VideoInfo) :
    BaseDialog(context) {
    /**
     * Holds the Activity passed to the constructor, so the repair screen is started from an
     * activity context.
     */
    val hostContext: Context

    init {
        this.hostContext = context
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_repair_confirm
    }

    override fun initViews() {
        SharePrefHelper.getInstance().putBoolean("key_can_show_denoise_tips", false)
        findViewById<TextView>(R.id.tv_repair_cancel)
            ?.setOnClickListener(RepairConfirmClickListener(this, 0))
        findViewById<TextView>(
            R.id.tv_repair_go
        )?.setOnClickListener(RepairConfirmClickListener(this, 1))
        findViewById<ImageView>(
            R.id.iv_close
        )?.setOnClickListener(RepairConfirmClickListener(this, 2))
    }

    /**
     * 1 去修复，0 取消、2 关闭。
     */
    private class RepairConfirmClickListener(private val dialog: RepairConfirmDialog, private val index: Int) :
        DebouncingOnClickListener() {
        override fun doClick(v: View) {
            if (index == 1) {
                // The static field is set before startActivity, because the intent carries only
                // the target class and not the video.
                RepairVideoActivity.videoInfo = dialog.videoInfo
                dialog.hostContext.startActivity(Intent(dialog.hostContext, RepairVideoActivity::class.java))
            }
            dialog.dismiss()
        }
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0
    }
}
