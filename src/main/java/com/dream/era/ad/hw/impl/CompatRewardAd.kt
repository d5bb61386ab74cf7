/*
 * Satisfies ICompatRewardAdApi by forwarding both loadRewardAd and destroy to the one RewardAd
 * held in rewardAd, so the loading guard, the auto-show and all callbacks come from that object.
 */
package com.dream.era.ad.hw.impl

import android.app.Activity
import com.dream.era.ad.api.BaseAdLoadCallback
import com.dream.era.ad.api.RewardAdListener
import com.dream.era.ad.api.api.ICompatRewardAdApi
import com.dream.era.common.utils.Logger

/**
 * 兼容激励广告
 */
class CompatRewardAd : ICompatRewardAdApi {

    /**
     * Public and mutable; an instance put here in its place starts with loading false and no SDK
     * ad.
     */
    var rewardAd = RewardAd()

    override fun loadRewardAd(
        activity: Activity,
        adId: String,
        callback: BaseAdLoadCallback?,
        listener: RewardAdListener?
    ) {
        Logger.d(TAG, "loadAndShowAd() called; adId = $adId")
        rewardAd.loadRewardAd(activity, adId, callback, listener)
    }

    override fun destroy() {
        rewardAd.destroy()
    }

    companion object {
        private const val TAG = "CompatRewardAd"
    }
}
