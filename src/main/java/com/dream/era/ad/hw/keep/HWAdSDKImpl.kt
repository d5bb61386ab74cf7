/*
 * Connects the Huawei ad implementations to the app's ad API. init passes the application and
 * config on to HWAdManager, and getOAID reads the value held by the OAIDHelper singleton. Every
 * create method builds a new ad object on each call instead of reusing one.
 */
package com.dream.era.ad.hw.keep

import android.app.Application
import com.dream.era.ad.api.api.IBannerAdApi
import com.dream.era.ad.api.api.ICompatRewardAdApi
import com.dream.era.ad.api.api.IDreamAdSDKApi
import com.dream.era.ad.api.api.IInterstitialFullAdApi
import com.dream.era.ad.api.api.INativeAdApi
import com.dream.era.ad.api.api.IRewardAdApi
import com.dream.era.ad.api.api.ISplashAdApi
import com.dream.era.ad.api.config.DreamAdConfig
import com.dream.era.ad.hw.OAIDHelper
import com.dream.era.ad.hw.impl.BannerAd
import com.dream.era.ad.hw.impl.CompatRewardAd
import com.dream.era.ad.hw.impl.InterstitialFullAd
import com.dream.era.ad.hw.impl.NativeAd
import com.dream.era.ad.hw.impl.RewardAd
import com.dream.era.ad.hw.impl.SplashAd
import com.dream.era.ad.hw.manager.HWAdManager

open class HWAdSDKImpl : IDreamAdSDKApi {

    override fun init(
        context: Application,
        dreamAdConfig: DreamAdConfig
    ) {
        HWAdManager.init(context,dreamAdConfig)
    }

    override fun getOAID(): String? {
       // Returns what the OAIDHelper singleton currently holds, which may be null.
       return OAIDHelper.getInstance().oaid
    }

    override fun createSplashAd(): ISplashAdApi {
        return SplashAd()
    }

    override fun createNativeAd(): INativeAdApi {
        return NativeAd()
    }

    override fun createBannerAd(): IBannerAdApi {
        return BannerAd()
    }

    /**
     * Declared open without override, so it is not one of the IDreamAdSDKApi members and
     * subclasses may replace the interstitial implementation.
     */
    open fun createInterstitialFullAd(): IInterstitialFullAdApi {
        return InterstitialFullAd()
    }

    override fun createRewardAd(): IRewardAdApi {
        return RewardAd()
    }

    override fun createCompatRewardAd(): ICompatRewardAdApi {
        // The compat reward ad is given its own new RewardAd through rewardAd before it is
        // returned, so no pair shares an instance with another call or with createRewardAd.
        val adApi = CompatRewardAd()
        val adImpl = RewardAd()
        adApi.rewardAd = adImpl
        return adApi
    }
}
