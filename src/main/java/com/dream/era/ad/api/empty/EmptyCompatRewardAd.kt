/*
 * Do-nothing reward ad that DreamAdSDK returns when no SDK implementation supplies one.
 */
package com.dream.era.ad.api.empty

import android.app.Activity
import com.dream.era.ad.api.BaseAdLoadCallback
import com.dream.era.ad.api.RewardAdListener
import com.dream.era.ad.api.api.ICompatRewardAdApi

class EmptyCompatRewardAd : ICompatRewardAdApi {

    /**
     * Neither callback nor listener is ever called, so a caller waiting on onAdLoaded2 or
     * onAdLoadFailed gets no answer.
     */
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
