/*
 * Loads a reward video through the ad SDK and, when a listener is given, shows it as soon as the
 * video is cached, passing playback events on to the caller's RewardAdListener. loadRewardAd is
 * the public entry and always asks loadAndShowAd to auto-show. A volatile loading flag is checked
 * and set under a lock on this object, so calls made while a request is outstanding are dropped,
 * and each SDK load callback clears the flag again. The loaded ad is kept in rewardVideoAd so that
 * destroy, which runs at the start of every accepted request, can release the previous one.
 */
package com.dream.era.ad.gm.impl

import android.app.Activity
import android.os.Bundle
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.dream.era.ad.api.BaseAdLoadCallback
import com.dream.era.ad.api.RewardAdListener
import com.dream.era.ad.api.api.IRewardAdApi
import com.dream.era.ad.api.model.AdError
import com.dream.era.ad.api.model.RewardItem
import com.dream.era.common.utils.Logger

/**
 * 激励广告,穿山甲实现
 */
class RewardAd : IRewardAdApi {


    /**
     * Holds the last ad handed over by the SDK, set by both onRewardVideoAdLoad and
     * onRewardVideoCached(ad); destroy releases its mediation resources but leaves the reference
     * in place until the next load overwrites it.
     */
    private var rewardVideoAd: TTRewardVideoAd? = null

    /**
     * 是否正在加载广告
     */
    @Volatile
    private var loading = false


    /**
     * Passes autoShow = true, so with a non-null listener the ad is shown once cached; with a null
     * listener it is only loaded, and callback still receives onAdLoaded2.
     */
    override
    fun loadRewardAd(
        activity: Activity, adId: String,
        callback: BaseAdLoadCallback?,
        listener: RewardAdListener?
    ) {
        loadAndShowAd(activity, adId, callback, true, listener);
    }


    /**
     * 加载并展示广告
     */
    private fun loadAndShowAd(
        activity: Activity,
        adId: String,
        callback: BaseAdLoadCallback?,
        autoShow: Boolean /* 是否自动展示 */,
        listener: RewardAdListener?/*为空表示不显示广告*/
    ) {

        Logger.d(
            TAG, "loadAndShowAd() called; adId = $adId"
        )
        //同步锁，防止重复调用
        synchronized(this) {
            // The check and the set happen together inside the lock, so two concurrent calls
            // cannot both start a request; only the SDK load callbacks below clear the flag, so
            // until one of them fires every later call returns here.
            if (loading) {
                Logger.d(TAG, "doLoadAd() 已经在加载中，return")
                return
            } else {
                loading = true
            }
            // Runs only after the loading check has passed, so a call rejected as a duplicate
            // leaves the current ad untouched; the previous ad is released before a new one is
            // requested.
            destroy()
                //创建TTAdNative对象,用于调用广告请求接口
            TTAdSdk.getAdManager().createAdNative(activity)
                .loadRewardVideoAd(
                    AdSlot.Builder()
                        .setCodeId(adId)
                        .setOrientation(1)
                        .setMediationAdSlot(
                            MediationAdSlot.Builder()
                                .setRewardName("会员功能")
                                .setRewardAmount(100)
                                .build()
                        )
                        .build(),
                    object : TTAdNative.RewardVideoAdListener {
                        // On load failure the flag is cleared so a retry is accepted, and the SDK
                        // code and message are wrapped in an AdError for callback.
                        override fun onError(code: Int, error: String?) {
                            Logger.d(
                                TAG,
                                "onError() called; code = $code, error = $error"
                            )
                            loading = false
                            callback?.onAdLoadFailed(AdError(code, error))
                        }

                        // Stores the ad and clears the flag but neither notifies callback nor
                        // shows anything; showing waits for onRewardVideoCached(ad).
                        override fun onRewardVideoAdLoad(ad: TTRewardVideoAd?) {
                            Logger.d(
                                TAG,
                                "onRewardVideoAdLoad() called;"
                            )
                            rewardVideoAd = ad
                            loading = false
                        }

                        // This overload only clears the flag; the overload that receives the ad
                        // drives notification and display.
                        override fun onRewardVideoCached() {
                            Logger.d(
                                TAG,
                                "onRewardVideoCached() called;"
                            )
                            loading = false
                        }

                        override fun onRewardVideoCached(ad: TTRewardVideoAd?) {
                            Logger.d(
                                TAG,
                                "onRewardVideoCached() called;"
                            )
                            // Replaces any ad stored by onRewardVideoAdLoad with the cached
                            // instance, and loading is cleared before callback runs, so a load
                            // started from callback or from the null branch below is not rejected.
                            rewardVideoAd = ad
                            loading = false
                            callback?.onAdLoaded2()
                            // autoShow is always true when called from loadRewardAd, so in
                            // practice a null listener is what turns this into load-only.
                            if (autoShow) {
                                if (listener != null) {

                                    Logger.d(
                                        TAG,
                                        "showAd() called;"
                                    )
                                    // If the SDK passed a null ad, a new request is started
                                    // instead of showing; it gets past the loading check because
                                    // loading was cleared above.
                                    if (rewardVideoAd != null) {
                                        rewardVideoAd?.setRewardAdInteractionListener(
                                            object :
                                                TTRewardVideoAd.RewardAdInteractionListener {
                                                // Each interaction callback logs and then forwards
                                                // to the listener method of the same meaning.
                                                override fun onAdVideoBarClick() {
                                                    Logger.d(
                                                        TAG,
                                                        "onAdVideoBarClick() called;"
                                                    )
                                                    listener.onAdClick()
                                                }

                                                override fun onAdShow() {
                                                    Logger.d(
                                                        TAG,
                                                        "onAdShow() called;"
                                                    )
                                                    listener.onAdShow()
                                                }

                                                override fun onAdClose() {
                                                    Logger.d(
                                                        TAG,
                                                        "onAdClose() called;"
                                                    )
                                                    listener.onAdClose()
                                                }

                                                override fun onVideoComplete() {
                                                    Logger.d(
                                                        TAG,
                                                        "onVideoComplete() called;"
                                                    )
                                                    listener.onVideoComplete()
                                                }

                                                override fun onVideoError() {
                                                    Logger.d(
                                                        TAG,
                                                        "onVideoError() called;"
                                                    )

                                                    listener.onVideoError()

                                                }

                                                // Only logs; the reward reaches the caller through
                                                // onRewardArrived instead.
                                                override fun onRewardVerify(
                                                    rewardVerify: Boolean,
                                                    rewardAmount: Int,
                                                    rewardName: String?,
                                                    code: Int,
                                                    error: String?
                                                ) {
                                                    Logger.d(
                                                        TAG,
                                                        "onRewardVerify() called;"
                                                    )
                                                }

                                                override fun onSkippedVideo() {
                                                    Logger.d(
                                                        TAG,
                                                        "onSkippedVideo() called;"
                                                    )
                                                    listener.onSkippedVideo()
                                                }

                                                override fun onRewardArrived(
                                                    rewardVerify: Boolean,
                                                    rewardType: Int,
                                                    extra: Bundle?
                                                ) {
                                                    Logger.d(
                                                        TAG,
                                                        "onRewardArrived() called;"
                                                    )
                                                    // Captured so the anonymous RewardItem reports the
                                                    // verification result of this particular callback.
                                                    val verified = rewardVerify
                                                    listener.onRewardArrived(object : RewardItem {
                                                        // The amount is fixed at 100, matching the amount
                                                        // requested in the MediationAdSlot, and the name is
                                                        // an empty string; rewardType and extra from the SDK
                                                        // are not passed on.
                                                        override val amount: Float
                                                            get() = 100F

                                                        override val rewardName: String?
                                                            get() = ""

                                                        override fun rewardVerify(): Boolean {
                                                            return verified
                                                        }

                                                        override val customData: Map<*, *>?
                                                            get() = null
                                                    })
                                                }
                                            })
                                        // The ad is shown on the same activity that started the
                                        // load.
                                        rewardVideoAd?.showRewardVideoAd(activity)
                                    } else {
                                        loadRewardAd(activity, adId, callback, listener)
                                    }
                                }
                            }
                        }
                    }
                )
        }
    }

    /**
     * Releases the current ad's mediation resources; the safe calls make this a no-op when no ad
     * has been loaded or the ad has no mediation manager.
     */
    override fun destroy() {
        rewardVideoAd?.mediationManager?.destroy()
    }

    companion object {
        private const val TAG = "RewardAd"
    }


}
