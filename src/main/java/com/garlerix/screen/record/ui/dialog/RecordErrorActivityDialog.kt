/*
 * Error dialog activity that reads an error code and message from the static errorInfo JSON and
 * chooses which buttons to show from the code. initData2 binds five buttons and the close icon to
 * RecordErrorClickListener with indexes 0 to 5, then logs a show event. onDestroy logs a close
 * event. logDialogEvent sends one params map carrying the type, code and message to both
 * AppLogUtils and XBEventUtils.
 */
package com.garlerix.screen.record.ui.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dream.era.common.base.BaseDialogActivity
import com.garlerix.screen.record.R
import com.garlerix.screen.record.utils.AppLogUtils
import com.garlerix.screen.record.utils.XBEventUtils
import org.json.JSONObject

/**
 * 录制出错时弹窗
 */
class RecordErrorActivityDialog : BaseDialogActivity() {
    var primaryButton: TextView? = null
    var secondaryButton: TextView? = null
    var retryButton: TextView? = null
    var reportButton: TextView? = null
    var feedbackButton: TextView? = null
    /**
     * Stays -1, with an empty message, when errorInfo is null or lacks the keys.
     */
    var errorCode = -1
    var errorMessage = ""

    override fun getLayoutResId(): Int {
        return R.layout.dialog_record_error
    }

    override fun initView() {
    }

    override fun initData2() {
        primaryButton = findViewById<TextView>(R.id.tv_error_guide)
        secondaryButton = findViewById<TextView>(R.id.tv_error_ok)
        retryButton = findViewById<TextView>(R.id.tv_error_retry)
        reportButton = findViewById<TextView>(R.id.tv_error_report)
        feedbackButton = findViewById<TextView>(R.id.tv_error_feedback)

        val data = errorInfo
        if (data != null) {
            try {
                // optInt returns -1 when the key is missing or its value cannot be read as a
                // number, and optString returns an empty string when its key is missing.
                errorCode = data.optInt("key_err_code", -1)
                errorMessage = data.optString("key_err_msg", "")
            } catch (th: Throwable) {
                th.printStackTrace()
            }
        }

        // Codes 141, 142, 143 and 160 hide the guide, retry and report buttons, leaving ok,
        // feedback and close. Any other code, including -1, shows all of them.
        if (errorCode == 141 ||
            errorCode == 142 ||
            errorCode == 143 ||
            errorCode == 160
        ) {
            primaryButton?.setVisibility(View.GONE)
            retryButton?.setVisibility(View.GONE)
            reportButton?.setVisibility(View.GONE)
        } else {
            primaryButton?.setVisibility(View.VISIBLE)
            retryButton?.setVisibility(View.VISIBLE)
            reportButton?.setVisibility(View.VISIBLE)
        }

        findViewById<ImageView>(
            R.id.iv_close
        ).setOnClickListener(RecordErrorClickListener(this, 0))
        primaryButton?.setOnClickListener(RecordErrorClickListener(this, 1))
        secondaryButton?.setOnClickListener(RecordErrorClickListener(this, 2))
        retryButton?.setOnClickListener(RecordErrorClickListener(this, 3))
        reportButton?.setOnClickListener(RecordErrorClickListener(this, 4))
        feedbackButton?.setOnClickListener(RecordErrorClickListener(this, 5))
        logDialogEvent("show")
    }

    /**
     * The same params map goes out as record_error_dialog through AppLogUtils and as
     * goto_audio_record through XBEventUtils.
     */
    fun logDialogEvent(type: String) {
        val params = XBEventUtils.createCommonParams()
        params.put("dialog_type", type)
        params.put("recorder_err_code", errorCode)
        params.put("recorder_err_msg", errorMessage)
        AppLogUtils.logEvent("record_error_dialog", params)
        XBEventUtils.reportEvent("goto_audio_record", params)
    }

    /**
     * Logged after super.onDestroy, carrying the code and message parsed in initData2.
     */
    public override fun onDestroy() {
        super.onDestroy()
        logDialogEvent("close")
    }

    /**
     * Ignores the requested animations and always passes two fixed resource ids.
     */
    override fun overridePendingTransition(enterAnim: Int, exitAnim: Int) {
        super.overridePendingTransition(2130771982, 2130771983)
    }

    companion object {
        /**
         * Static and not cleared in this class, so a later launch that does not set it shows the
         * previous error again.
         */
        @JvmField
        var errorInfo: JSONObject? = null
    }
}
