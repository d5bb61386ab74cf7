/*
 * Reward-ad listener bound to one RecordCountLessActivityDialog, turning ad callbacks into changes
 * to that activity's state. Every callback first dismisses the activity's loading dialog. The
 * reward and video-complete callbacks only set isRewardGranted. The close callback then checks
 * that flag and, if it is set, shows a toast, increments watchAdCount and finishes. Skips and load
 * failures show a toast and leave the flag and the count alone.
 */
package com.garlerix.screen.record.ui.dialog

import com.dream.era.ad.api.empty.EmptyRewardAdListener
import com.dream.era.ad.api.model.AdError
import com.dream.era.ad.gm.impl.RewardArrivedEvent
import com.dream.era.common.utils.Logger
import com.dream.era.common.utils.UIUtils
import com.dream.era.common.utils.XBToast
import com.garlerix.screen.record.R
import com.garlerix.screen.record.feature.RecordCountManager

class RecordCountLessActivityDialogLoadShowADListenerClosure(activity: RecordCountLessActivityDialog) :
    EmptyRewardAdListener() {
    val activity: RecordCountLessActivityDialog

    init {
        this.activity = activity
    }

    override fun onAdClose() {
        Logger.d("RecordCountLessActivityDialog", "onRewardedAdClosed() called;")
        activity.dismissLoading(activity.loadingDialog)

        // A close with no earlier reward or completion leaves the activity open and the count
        // unchanged.
        if (activity.isRewardGranted == true) {
            XBToast.makeToast(
                activity,
                0,
                UIUtils.getStringRes(2131690433)
            ).show()
            RecordCountManager.getInstance().watchAdCount++
            activity.finish()
        }
    }

    override fun onAdShow() {
        Logger.d("RecordCountLessActivityDialog", "onRewardedAdShow() called;")
        activity.dismissLoading(activity.loadingDialog)
    }

    override fun onRewardArrived(event: RewardArrivedEvent?) {
        Logger.d("RecordCountLessActivityDialog", "onRewardVerify() called; 广告看完了，执行降噪")
        activity.dismissLoading(activity.loadingDialog)
        // Reward and completion set the same flag, so if both fire the count still rises only
        // once, at close.
        activity.isRewardGranted = true
    }

    /**
     * A failed load grants nothing; the dialog stays open for another attempt or the VIP page.
     */
    override fun onAdLoadFailed(error: AdError?) {
        Logger.d("RecordCountLessActivityDialog", "onAdLoadFail() called;")
        activity.dismissLoading(activity.loadingDialog)
        XBToast.makeToast(
            activity,
            0,
            UIUtils.getStringRes(R.string.ad_load_failed)
        ).show()
    }

    /**
     * Skipping shows a toast but does not clear a flag set earlier.
     */
    override fun onSkippedVideo() {
        Logger.d("RecordCountLessActivityDialog", "onSkippedVideo() called;")
        activity.dismissLoading(activity.loadingDialog)
        XBToast.makeToast(
            activity,
            0,
            UIUtils.getStringRes(2131690286)
        ).show()
    }

    override fun onVideoComplete() {
        Logger.d("RecordCountLessActivityDialog", "onVideoComplete() called; 广告看完了，执行降噪")
        activity.dismissLoading(activity.loadingDialog)
        activity.isRewardGranted = true
    }
}
