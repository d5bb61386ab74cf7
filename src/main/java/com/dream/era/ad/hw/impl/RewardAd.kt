/*
 * Loads a Huawei rewarded ad and shows it as soon as it has loaded. Under the instance lock,
 * loadRewardAd refuses to start while loading is set, destroys any previous SDK ad, creates a new
 * one for the activity and slot, and requests it with a load listener. Once the ad loads, that
 * listener shows it and maps SDK status events onto the RewardAdListener, turning the SDK reward
 * into a RewardItem. Load and show failures go to the BaseAdLoadCallback. destroy releases the SDK
 * ad but leaves both the reference and the flag as they are.
 */
package com.dream.era.ad.hw.impl

import android.app.Activity
import com.dream.era.ad.api.BaseAdLoadCallback
import com.dream.era.ad.api.RewardAdListener
import com.dream.era.ad.api.api.IRewardAdApi
import com.dream.era.ad.api.model.AdError
import com.dream.era.ad.api.model.RewardItem
import com.dream.era.common.utils.Logger
import com.huawei.hms.ads.AdParam
import com.huawei.hms.ads.reward.Reward
import com.huawei.hms.ads.reward.RewardAdLoadListener
import com.huawei.hms.ads.reward.RewardAdStatusListener
import com.huawei.hms.ads.reward.RewardAd as NRewardAd

class RewardAd : IRewardAdApi {

    /**
     * Replaced on every load that starts. The load callbacks read this field, not a captured
     * instance, when they check and show the ad.
     */
    var rewardAd: NRewardAd? = null

    /*** 加载中标识  */
    @Volatile
    var loading = false

    override fun loadRewardAd(
        activity: Activity,
        adId: String,
        callback: BaseAdLoadCallback?,
        listener: RewardAdListener?
    ) {
        Logger.d(TAG, "loadAndShowAd() called; adId = $adId")
        val autoShow = true
        // The lock covers the flag check through issuing the request. The callbacks clear loading
        // outside it, and @Volatile makes that write visible to the next caller.
        synchronized(this@RewardAd) {
            // A call made during a pending load returns silently; its callback and listener are
            // never used.
            if (loading) {
                Logger.d(TAG, "doLoadAd() 已经在加载中，return")
                return
            }
            loading = true
            // The old SDK ad is destroyed before a new one is created for this activity and slot
            // ID.
            rewardAd?.destroy()
            rewardAd = NRewardAd(activity, adId)
            val adParam = AdParam.Builder().build()
            val rewardAdLoadListener: RewardAdLoadListener = object : RewardAdLoadListener() {
                // With a null listener the ad loads but is not shown, and the callback hears
                // nothing of the success.
                override fun onRewardedLoaded() {
                    /*** 广告成功加载后，依据加载结果信息进行后续操作  */
                    Logger.d(TAG, "onRewardedLoaded(); called")
                    loading = false
                    // autoShow is always true, so this branch runs on every successful load that
                    // has a listener.
                    if (autoShow && listener != null) {
                        Logger.d(TAG, "onRewardedLoaded(); 开始展示广告")
                        // If the SDK reports the ad as not loaded, the branch below starts a new
                        // load with the same arguments. loading was already cleared above, so the
                        // guard lets that load through.
                        if (rewardAd?.isLoaded == true) {
                            rewardAd!!.show(activity, object : RewardAdStatusListener() {
                                override fun onRewardAdOpened() {
                                    super.onRewardAdOpened()
                                    Logger.d(TAG, "onRewardAdOpened() called;")
                                    listener.onAdShow()
                                }

                                override fun onRewardAdClosed() {
                                    super.onRewardAdClosed()
                                    Logger.d(TAG, "onRewardAdClosed() called;")
                                    listener.onAdClose()
                                }

                                // Show failures are reported through the load callback as an
                                // AdError; the listener is not told.
                                override fun onRewardAdFailedToShow(errorCode: Int) {
                                    super.onRewardAdFailedToShow(errorCode)
                                    Logger.d(TAG, "onRewardAdFailedToShow() code = $errorCode")
                                    val adError = AdError(errorCode)
                                    callback?.onAdLoadFailed(adError)
                                }

                                override fun onRewarded(reward: Reward) {
                                    super.onRewarded(reward)
                                    Logger.d(TAG, "onRewarded() called;")
                                    // Wraps the SDK Reward: the name is passed as is and the
                                    // amount is converted with toFloat, so an amount of 5 becomes
                                    // 5.0f. customData is always null and rewardVerify always
                                    // returns true.
                                    val rewardItem: RewardItem = object : RewardItem {
                                        override val rewardName: String? get() {
                                            return if (null != reward) {
                                                reward.name
                                            } else null
                                        }

                                        override val amount: Float get() {
                                            return if (null != reward) {
                                                reward.amount.toFloat()
                                            } else 0.0f
                                        }

                                        override val customData: Map<Any, Any>? get() {
                                            return null
                                        }

                                        override fun rewardVerify(): Boolean {
                                            return true
                                        }
                                    }
                                    listener.onRewardArrived(rewardItem)
                                }
                            })
                        } else {
                            loadRewardAd(activity, adId, callback, listener)
                        }
                    }
                }

                // Clears the flag so a later call can retry, and reports errorCode as an AdError;
                // the listener gets nothing.
                override fun onRewardAdFailedToLoad(errorCode: Int) {
                    Logger.d(TAG, "onRewardAdFailedToLoad(); errorCode = $errorCode")
                    loading = false
                    val adError = AdError(errorCode)
                    callback?.onAdLoadFailed(adError)
                }
            }

            //调用loadAd方法完成激励广告的加载。
            rewardAd?.loadAd(adParam, rewardAdLoadListener)
        }
    }

    /**
     * Does not reset loading or clear rewardAd. If called while a load is pending, the flag stays
     * set until one of the load callbacks clears it.
     */
    override fun destroy() {
        rewardAd?.destroy()
    }

    companion object {
        private const val TAG = "RewardAd"
    }
}
