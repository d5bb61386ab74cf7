/*
 * Serves a reward-ad request with a full-screen video ad. It delegates to its InterstitialFullAd,
 * which loads and then shows the ad, and relays that ad's events to the caller's listener. destroy
 * releases the mediation manager of the last loaded ad.
 */
package com.dream.era.ad.gm.impl

import android.app.Activity
import com.dream.era.ad.api.BaseAdLoadCallback
import com.dream.era.ad.api.InterstitialFullAdListener
import com.dream.era.ad.api.RewardAdListener
import com.dream.era.ad.api.api.ICompatRewardAdApi
import com.dream.era.ad.api.empty.EmptyRewardAdListener
import com.dream.era.common.utils.Logger

class CompatRewardAd : ICompatRewardAdApi {

    var interstitialAd = InterstitialFullAd()

    @Synchronized
    override fun loadRewardAd(
            activity: Activity,
            adId: String,
            callback: BaseAdLoadCallback?,
            listener: RewardAdListener?
    ) {
        Logger.d("InterstitialFullAd", "loadAndShowAd() called; adId = $adId")
        // The listener must be an EmptyRewardAdListener; any other type, or null, makes this cast
        // throw.
        val l = listener as EmptyRewardAdListener
        // A null callback falls back to the listener, so load results go to the listener too.
        interstitialAd.loadAndShowAd3(activity, adId, callback ?: l, object: InterstitialFullAdListener {

            // Each callback below is forwarded to the listener method of the same name, as RewardAd does.
            override fun onAdShow() {
                l.onAdShow()
            }

            override fun onAdClick() {
                l.onAdClick()
            }

            override fun onAdClose() {
                l.onAdClose()
            }

            override fun onVideoComplete() {
                l.onVideoComplete()
            }

            override fun onSkippedVideo() {
                l.onSkippedVideo()
            }
        })
    }

    override fun destroy() {
        interstitialAd.fullScreenVideoAd?.mediationManager?.destroy()
    }
}
