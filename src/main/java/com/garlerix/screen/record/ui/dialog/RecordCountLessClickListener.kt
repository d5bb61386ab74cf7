package com.garlerix.screen.record.ui.dialog

import android.view.View
import com.dream.era.ad.api.DreamAdSDK
import com.dream.era.common.base.ProgressDialog
import com.dream.era.common.utils.UIUtils
import com.garlerix.screen.record.R
import com.garlerix.screen.record.ad.ADCodeUtils

/**
 * Clicks of RecordCountLessActivityDialog: 0 watches a reward ad for one more recording today,
 * 1 closes the dialog.
 */
class RecordCountLessClickListener(private val dialog: RecordCountLessActivityDialog, private val index: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> {
                dialog.isRewardGranted = false
                dialog.loadingDialog = ProgressDialog(dialog, UIUtils.getStringRes(R.string.record_count_ad_loading), false, false)
                dialog.loadingDialog?.show()
                val listener = RecordCountLessActivityDialogLoadShowADListenerClosure(dialog)
                val rewardAdApi = DreamAdSDK.getCompatRewardAd()
                dialog.rewardAdApi = rewardAdApi
                rewardAdApi.loadRewardAd(dialog, ADCodeUtils.getAdCodeApi().getAdSlotH(), listener, listener)
            }
            1 -> dialog.finish()
        }
    }
}
