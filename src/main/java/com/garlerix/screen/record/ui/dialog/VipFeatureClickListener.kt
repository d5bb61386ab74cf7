package com.garlerix.screen.record.ui.dialog

import android.view.View
import com.dream.era.ad.api.DreamAdSDK
import com.dream.era.common.base.ProgressDialog
import com.dream.era.common.utils.UIUtils
import com.garlerix.screen.record.R
import com.garlerix.screen.record.ad.ADCodeUtils

/**
 * Clicks of VipFeatureActivityDialog: 0 watches a reward ad to use the VIP feature for free, 1
 * closes the dialog.
 */
class VipFeatureClickListener(private val dialog: VipFeatureActivityDialog, private val index: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> {
                dialog.progressDialog = ProgressDialog(dialog, UIUtils.getStringRes(R.string.record_count_ad_loading), false, false)
                dialog.progressDialog?.show()
                val listener = VipFeatureActivityDialog.LoadShowAdListener(dialog)
                val rewardAdApi = DreamAdSDK.getCompatRewardAd()
                dialog.rewardAdApi = rewardAdApi
                rewardAdApi.loadRewardAd(dialog, ADCodeUtils.getAdCodeApi().getAdSlotO(), listener, listener)
            }
            1 -> dialog.finish()
        }
    }
}
