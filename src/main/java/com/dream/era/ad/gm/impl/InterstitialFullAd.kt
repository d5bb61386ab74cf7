/*
 * Loads a vertical full-screen video ad through TTAdSdk and shows it once its video is cached. The
 * loading flag blocks a second request until the SDK answers with an error, a load or a cache
 * event. fullScreenVideoAd keeps the latest ad so that CompatRewardAd can destroy it. Display
 * events go to the caller's InterstitialFullAdListener and load results go to the
 * BaseAdLoadCallback.
 */
package com.dream.era.ad.gm.impl

import android.app.Activity
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.dream.era.ad.api.BaseAdLoadCallback
import com.dream.era.ad.api.InterstitialFullAdListener
import com.dream.era.ad.api.api.IInterstitialFullAdApi
import com.dream.era.ad.api.model.AdError
import com.dream.era.common.utils.Logger

class InterstitialFullAd : IInterstitialFullAdApi {

    /**
     * It is read under this object's lock but written from SDK callbacks that do not hold it, so
     * it is volatile.
     */
    private @Volatile var loading: Boolean = false
    /**
     * Read by CompatRewardAd.destroy.
     */
    var fullScreenVideoAd: TTFullScreenVideoAd? = null

    @Synchronized
    fun doLoadAd2(activity: Activity, adId: String, callback: BaseAdLoadCallback, listener: InterstitialFullAdListener) {
        // A call made while a request is pending is dropped, and neither its callback nor its
        // listener is called.
        if (loading) {
            Logger.d("InterstitialFullAd", "doLoadAd() 已经在加载中，return")
            return
        }
        loading = true
        // Releases the previous ad's mediation resources before it is replaced.
        fullScreenVideoAd?.mediationManager?.destroy()
        val adSlot = AdSlot.Builder()
            .setCodeId(adId)
            .setOrientation(TTAdConstant.VERTICAL)
            .setRewardAmount(3)
            .setRewardName("开启会员功能")
            .setMediationAdSlot(MediationAdSlot.Builder()
                .setVolume(0.7f)
                .setBidNotify(true)
                .build())
            .build()

        // Fixed at true, so every cached ad is shown right away.
        val loadAndShow = true;

        TTAdSdk.getAdManager().createAdNative(activity).loadFullScreenVideoAd(adSlot, object: TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, error: String) {
                Logger.d("InterstitialFullAd", "onError() called; code = $code, error = $error")
                // Every SDK outcome clears loading, so the next call can start a new request.
                loading = false
                callback.onAdLoadFailed(AdError(code, error))
            }

            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                Logger.d("InterstitialFullAd", "onFullScreenVideoAdLoad() called;")
                // A load alone reports no success; callback.onAdLoaded2 waits for the cache event
                // that carries an ad.
                loading = false
                fullScreenVideoAd = ad
            }

            override fun onFullScreenVideoCached() {
                Logger.d("InterstitialFullAd", "onFullScreenVideoCached() called;")
                loading = false
            }

            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd?) {
                Logger.d("InterstitialFullAd", "onFullScreenVideoCached() called;")
                loading = false
                fullScreenVideoAd = ad
                callback.onAdLoaded2();
                if (loadAndShow && listener != null) {
                    // The show step takes this object's lock, the same lock held by doLoadAd2 and
                    // loadAndShowAd3.
                    synchronized(InterstitialFullAd@this@InterstitialFullAd) {
                        Logger.d("InterstitialFullAd", "showAd() called;")
                        if (fullScreenVideoAd != null) {
                            fullScreenVideoAd?.setFullScreenVideoAdInteractionListener(object: TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                                override fun onAdShow() {
                                    Logger.d("InterstitialFullAd", "onAdShow() called;")
                                    listener.onAdShow()
                                }

                                override fun onAdVideoBarClick() {
                                    Logger.d("InterstitialFullAd", "onAdVideoBarClick() called;")
                                    listener.onAdClick()
                                }

                                override fun onAdClose() {
                                    Logger.d("InterstitialFullAd", "onAdClose() called;")
                                    listener.onAdClose()
                                }

                                override fun onVideoComplete() {
                                    Logger.d("InterstitialFullAd", "onVideoComplete() called;")
                                    listener.onVideoComplete()
                                }

                                override fun onSkippedVideo() {
                                    Logger.d("InterstitialFullAd", "onSkippedVideo() called;")
                                    listener.onSkippedVideo()
                                }
                            })
                            // The interaction listener is set first, so every display event from
                            // this show reaches listener.
                            fullScreenVideoAd?.showFullScreenVideoAd(activity)
                        } else {
                            // If the cached ad is null, a fresh request starts with the same
                            // arguments. loading was already reset above, so this request is not
                            // dropped.
                            loadAndShowAd3(activity, adId, callback, listener)
                        }
                    }
                }
            }
        })
    }

    /**
     * Entry point used by CompatRewardAd; it logs and forwards to doLoadAd2.
     */
    @Synchronized
    fun loadAndShowAd3(activity: Activity, adId: String, callback: BaseAdLoadCallback, listener: InterstitialFullAdListener) {
        Logger.d("InterstitialFullAd", "loadAndShowAd() called; adId = $adId")
        doLoadAd2(activity, adId, callback, listener)
    }
}
