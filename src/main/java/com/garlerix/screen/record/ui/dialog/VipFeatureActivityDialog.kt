/*
 * Shows, as a dialog-styled activity, an offer to unlock a named feature, either by upgrading to
 * VIP or by watching a rewarded ad. Callers go through createIntent, which stores the callback,
 * VIP flag, tip text and feature name in companion fields. initView and initData2 later read those
 * fields, so createIntent must run before the activity starts. LoadShowAdListener links ad events
 * back to the activity: each event closes the progress dialog, and reward events set
 * rewardGranted. onAdClose finishes with a success toast only if a reward arrived.
 */
package com.garlerix.screen.record.ui.dialog

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.dream.era.ad.api.api.ICompatRewardAdApi
import com.dream.era.ad.api.empty.EmptyRewardAdListener
import com.dream.era.ad.api.model.AdError
import com.dream.era.ad.gm.impl.RewardArrivedEvent
import com.dream.era.common.base.BaseDialogActivity
import com.dream.era.common.base.ProgressDialog
import com.dream.era.common.utils.Logger
import com.dream.era.common.utils.UIUtils
import com.dream.era.common.utils.XBToast
import com.dream.era.global.cn.ui.ReceiveClickListener
import com.garlerix.screen.record.R
import com.garlerix.screen.record.recorder.api.ICommonDialogCallback

class VipFeatureActivityDialog : BaseDialogActivity() {
    var progressDialog: ProgressDialog? = null
    
    /**
     * Set by the reward callbacks and read in onAdClose to decide whether to close.
     */
    @Volatile
    private var rewardGranted = false
    
    // 广告相关
    var rewardAdApi: ICompatRewardAdApi? = null
    
    private val tvFeatureName by lazy { findViewById<TextView>(R.id.tv_feature_name) }
    private val handler = Handler(Looper.getMainLooper())
    private val dismissRunnable = Runnable {
        finish()
    }
    override fun getLayoutResId(): Int {
        return R.layout.activity_vip_feature_dialog
    }

    override fun initView() {
        // Non-VIP users see neither the captions row nor the VIP mask, and the title switches
        // between the enable and upgrade strings, each formatted with the app name.
        if (!isVip) {
            findViewById<LinearLayout>(R.id.ll_captions).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.rl_vip_mask).visibility = View.GONE
        }
        findViewById<TextView>(R.id.tv_title).run {
            text = if (isVip) {
                String.format(
                    UIUtils.getStringRes(R.string.vip_feature_enable),
                    UIUtils.getStringRes(R.string.app_name)
                )
            } else {
                String.format(
                    UIUtils.getStringRes(R.string.vip_feature_upgrade),
                    UIUtils.getStringRes(R.string.app_name)
                )
            }
        }
        findViewById<TextView>(R.id.tv_get_vip_now).run {
            text = String.format(
                UIUtils.getStringRes(R.string.upgrade_to_vip),
                UIUtils.getStringRes(R.string.app_name)
            )
            // The upgrade button gets a ReceiveClickListener with 4, while the free and close
            // buttons share VipFeatureClickListener, told apart by 0 and 1.
            setOnClickListener(ReceiveClickListener(this, 4, this@VipFeatureActivityDialog))
        }
        findViewById<TextView>(R.id.tv_get_free_now).setOnClickListener(VipFeatureClickListener(this,0))
        findViewById<ImageView>(R.id.iv_close_dialog).setOnClickListener(
            VipFeatureClickListener(
                this,
                1
            )
        )
    }


    override fun initData2() {
        // featureName is nullable in the companion, so a null shows as empty text.
        tvFeatureName.text = featureName?:""
    }

    //关闭进度条
    fun dismissProgress(dialog: ProgressDialog?) {
        // Skips when the activity is going away or the dialog is absent or already hidden; any
        // exception from dismiss only prints a stack trace.
        if (isDestroyed || isFinishing || dialog == null || !dialog.isShowing) return
        try {
            dialog.dismiss()
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }

    /**
     * 广告监听器
     */
    class LoadShowAdListener(private val dialog: VipFeatureActivityDialog) :
        EmptyRewardAdListener() {
        override fun onAdClose() {
            Logger.d("VipFeatureActivityDialog", "onRewardedAdClosed() called;")
            dialog.dismissProgress(dialog.progressDialog)
            // Without a reward the activity stays open; with one the caller hears onCancel and the
            // activity finishes.
            if (dialog.rewardGranted) {
                XBToast.makeToast(
                    dialog,
                    Toast.LENGTH_SHORT,
                    UIUtils.getStringRes(R.string.vip_feature_enabled)
                )
                    .show()
                callback?.onCancel()
                dialog.finish()
            }
        }

        override fun onAdShow() {
            Logger.d("VipFeatureActivityDialog", "onRewardedAdShow() called;")
            dialog.dismissProgress(dialog.progressDialog)
        }

        /**
         * Marks the reward; closing is left to onAdClose.
         */
        override fun onRewardArrived(event: RewardArrivedEvent?) {
            Logger.d("VipFeatureActivityDialog", "onRewardVerify() called; 广告看完了，执行降噪")
            dialog.dismissProgress(dialog.progressDialog)
            dialog.rewardGranted = true
        }

        /**
         * A load failure unlocks nothing; the activity stays open.
         */
        override fun onAdLoadFailed(error: AdError?) {
            Logger.d("VipFeatureActivityDialog", "onAdLoadFail() called;")
            dialog.dismissProgress(dialog.progressDialog)
            XBToast.makeToast(
                dialog,
                Toast.LENGTH_SHORT,
                UIUtils.getStringRes(R.string.ad_load_failed)
            )
                .show()
        }

        override fun onSkippedVideo() {
            Logger.d("VipFeatureActivityDialog", "onSkippedVideo() called;")
            dialog.dismissProgress(dialog.progressDialog)
            XBToast.makeToast(dialog, Toast.LENGTH_SHORT, UIUtils.getStringRes(R.string.vip_feature_no_enabled))
                .show()
            // Skipping reports onConfirm to the caller but leaves the activity open and
            // rewardGranted untouched.
            callback?.onConfirm()
        }

        override fun onVideoComplete() {
            Logger.d("VipFeatureActivityDialog", "onVideoComplete() called; 广告看完了，执行降噪")
            dialog.dismissProgress(dialog.progressDialog)
            // Completing the video counts as a reward just like onRewardArrived, so either event
            // is enough for onAdClose to finish.
            dialog.rewardGranted = true
        }
    }

    companion object {
        var tipText: String? = null
        var isVip: Boolean = false
        /**
         * Held statically so the activity, which the system creates from an Intent, can reach the
         * caller's callback; each createIntent call replaces it.
         */
        private var callback: ICommonDialogCallback? = null
        private var featureName: String? = ""

        fun createIntent(
            context: Context?,
            featureName: String?,
            isVip: Boolean,
            tipText: String?,
            callback: ICommonDialogCallback?
        ): Intent? {
            if (context == null) return null
            this.callback = callback
            this.tipText = tipText
            this.isVip = isVip
            this.featureName = featureName
            val intent = Intent(context, VipFeatureActivityDialog::class.java)
            // NEW_TASK lets a non-activity context start this activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            return intent
        }
    }
}
