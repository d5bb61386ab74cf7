/*
 * Reward ad contract: loadRewardAd takes an activity and an ad id, and both the load callback and
 * the event listener are optional.
 */
package com.dream.era.ad.api.api

import android.app.Activity
import com.dream.era.ad.api.BaseAdLoadCallback
import com.dream.era.ad.api.RewardAdListener

interface IRewardAdApi {

    fun loadRewardAd(
        activity: Activity,
        adId: String,
        callback: BaseAdLoadCallback?,
        listener: RewardAdListener?
    )

    fun destroy()

}
