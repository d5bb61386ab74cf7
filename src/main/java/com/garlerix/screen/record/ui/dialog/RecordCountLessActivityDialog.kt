/*
 * Activity shown when free recordings run out, offering a receive button, a watch-ad button and a
 * close icon. The static isRecordLimitReached flag decides whether the ad section shows and which
 * title format is used, so callers set it before launching. Clicks are handed to
 * ReceiveClickListener and RecordCountLessClickListener with numeric indexes. Reward progress is
 * held in rewardAdApi, loadingDialog and isRewardGranted, which the ad listener class updates from
 * its callbacks.
 */
package com.garlerix.screen.record.ui.dialog

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.dream.era.ad.api.api.ICompatRewardAdApi
import com.dream.era.common.base.BaseDialogActivity
import com.dream.era.common.base.ProgressDialog
import com.dream.era.common.utils.UIUtils
import com.dream.era.common.utils.XBToast
import com.dream.era.global.cn.ui.ReceiveClickListener
import com.garlerix.screen.record.R
import com.garlerix.screen.record.feature.RecordCountManager
import com.garlerix.screen.record.utils.XBEventUtils

/**
 * 录制次数不足弹窗
 */
class RecordCountLessActivityDialog : BaseDialogActivity() {
    var rewardAdApi: ICompatRewardAdApi? = null
    var loadingDialog: ProgressDialog? = null
    /**
     * Volatile so that a write from an ad callback is seen by later reads on any thread. It is set
     * by the reward or video-complete callbacks and checked when the ad closes.
     */
    @Volatile
    var isRewardGranted: Boolean = false

    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Same outcome as a granted reward: a toast, one watched ad counted, then finish.
     */
    val closeAction = Runnable {
        dismissLoading(loadingDialog)
        XBToast.makeToast(this@RecordCountLessActivityDialog, 0, UIUtils.getStringRes(R.string.record_count_ad_reward))
            .show()
        RecordCountManager.getInstance().watchAdCount++
        finish()
    }

    override fun getLayoutResId(): Int {
        return R.layout.dialog_record_count_less_activity
    }

    override fun initView() {
        // Without the limit flag, both ad containers are hidden, leaving only the receive button
        // and the close icon.
        if (!isRecordLimitReached) {
            findViewById<LinearLayout>(R.id.ll_count_less_ad).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rl_count_less_ad).visibility = View.GONE
        }
        // The chosen title is a format string filled with the app name.
        findViewById<TextView>(R.id.tv_content).setText(
            String.format(
                if (isRecordLimitReached) UIUtils.getStringRes(R.string.record_count_less_title_ad) else UIUtils.getStringRes(
                    R.string.record_count_less_title
                ), UIUtils.getStringRes(R.string.app_name)
            )
        )
        val receiveNoAdBtn = findViewById<TextView>(R.id.tv_ok)
        receiveNoAdBtn.text = String.format(
            UIUtils.getStringRes(R.string.record_count_less_vip),
            UIUtils.getStringRes(R.string.app_name)
        )
        receiveNoAdBtn.setOnClickListener(ReceiveClickListener(receiveNoAdBtn, 3, this))
        // Indexes 0 and 1 tell the shared RecordCountLessClickListener which view was clicked.
        findViewById<TextView>(R.id.tv_watch_ad).setOnClickListener(
            RecordCountLessClickListener(
                this,
                0
            )
        )
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(
            RecordCountLessClickListener(
                this,
                1
            )
        )
        XBEventUtils.logLessFreeCountDialog("xb_show", "RecordCountLessActivityDialog")
    }

    override fun initData2() {
    }

    /**
     * Dismisses only while the activity is alive and the dialog is showing. A null dialog does
     * nothing, and a throw from dismiss is printed rather than raised, so late callbacks cannot
     * crash here.
     */
    fun dismissLoading(dialog: ProgressDialog?) {
        if (!isDestroyed && !isFinishing && dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss()
            } catch (th: Throwable) {
                th.printStackTrace()
            }
        }
    }

    companion object {
        /**
         * Static and read in initView, so it must be set before the activity is created. It keeps
         * its value across instances until changed.
         */
        @JvmField
        var isRecordLimitReached: Boolean = false
    }
}
