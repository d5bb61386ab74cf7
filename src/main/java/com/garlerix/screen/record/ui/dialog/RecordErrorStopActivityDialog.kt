/*
 * Activity telling the user that a recording stopped abnormally. A confirm button, a feedback
 * button and a close icon are routed to RecordErrorStopClickListener by indexes 0 to 2. It logs a
 * show event when views are bound and a close event on destroy, both through the static
 * logDialogEvent. That method sends the same params to AppLogUtils and XBEventUtils under
 * record_error_stop_dialog.
 */
package com.garlerix.screen.record.ui.dialog

import android.widget.ImageView
import android.widget.TextView
import com.dream.era.common.base.BaseDialogActivity
import com.garlerix.screen.record.R
import com.garlerix.screen.record.utils.AppLogUtils
import com.garlerix.screen.record.utils.XBEventUtils

/**
 * 录制异常中断弹窗
 */
class RecordErrorStopActivityDialog : BaseDialogActivity() {
    var confirmButton: TextView? = null
    var cancelButton: TextView? = null

    override fun getLayoutResId(): Int {
        return R.layout.dialog_record_error_stop
    }

    override fun initView() {
    }

    override fun initData2() {
        confirmButton = findViewById<TextView>(R.id.tv_error_ok)
        cancelButton = findViewById<TextView>(R.id.tv_error_feedback)

        findViewById<ImageView>(
            R.id.iv_close
        ).setOnClickListener(RecordErrorStopClickListener(this, 0))
        confirmButton?.setOnClickListener(RecordErrorStopClickListener(this, 1))
        cancelButton?.setOnClickListener(RecordErrorStopClickListener(this, 2))
        logDialogEvent("show")
    }

    public override fun onDestroy() {
        super.onDestroy()
        logDialogEvent("close")
    }

    /**
     * Replaces whatever animations are requested with two fixed resource ids.
     */
    override fun overridePendingTransition(enterAnim: Int, exitAnim: Int) {
        super.overridePendingTransition(2130771982, 2130771983)
    }

    companion object {
        @JvmField
        val DEFAULT_VALUE = 0

        @JvmStatic
        fun logDialogEvent(type: String) {
            val params = XBEventUtils.createCommonParams()
            params.put("dialog_type", type)
            AppLogUtils.logEvent("record_error_stop_dialog", params)
            XBEventUtils.reportEvent("record_error_stop_dialog", params)
        }
    }
}
