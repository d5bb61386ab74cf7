package com.dream.era.ad.api.api

import android.app.Application
import com.dream.era.ad.api.config.DreamAdConfig

/**
 * One ad backend (GM or HW), loaded by name in DependManager: it is set up once and then
 * creates a new ad object for each call.
 */
interface IDreamAdSDKApi {

    fun init(context: Application, dreamAdConfig: DreamAdConfig)

    fun getOAID(): String?

    fun createSplashAd(): ISplashAdApi

    fun createNativeAd(): INativeAdApi

    fun createBannerAd(): IBannerAdApi

    fun createRewardAd(): IRewardAdApi

    fun createCompatRewardAd(): ICompatRewardAdApi

}
