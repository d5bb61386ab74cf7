/*
 * Reward ad that does nothing; unlike EmptyCompatRewardAd, it implements only IRewardAdApi, so it
 * cannot be returned where ICompatRewardAdApi is required.
 */
package com.dream.era.ad.api.empty

import android.app.Activity
import com.dream.era.ad.api.BaseAdLoadCallback
import com.dream.era.ad.api.RewardAdListener
import com.dream.era.ad.api.api.IRewardAdApi

class EmptyRewardAd : IRewardAdApi {
    override fun loadRewardAd(
        activity: Activity,
        adId: String,
        callback: BaseAdLoadCallback?,
        listener: RewardAdListener?
    ) {
    }

    override fun destroy() {
    }

}
