/*
 * Entry point for the ad SDK integration: init sets the SDK up once per process, and the create
 * methods hand out ad objects. Every method first checks isAdAvailable, which is true only in a
 * 64-bit process; otherwise init returns early, the factories return the Empty implementations and
 * getOAID returns an empty string. Init runs its steps in order: native library, OAID helper
 * (outside update_rongyao), config manager, then SDK start.
 */
package com.dream.era.ad.gm.keep

import android.app.Application
import android.os.Process
import com.dream.era.ad.api.api.IBannerAdApi
import com.dream.era.ad.api.api.ICompatRewardAdApi
import com.dream.era.ad.api.api.IDreamAdSDKApi
import com.dream.era.ad.api.api.IInterstitialFullAdApi
import com.dream.era.ad.api.api.INativeAdApi
import com.dream.era.ad.api.api.IRewardAdApi
import com.dream.era.ad.api.api.ISplashAdApi
import com.dream.era.ad.api.config.DreamAdConfig
import com.dream.era.ad.api.empty.EmptyBannerAd
import com.dream.era.ad.api.empty.EmptyCompatRewardAd
import com.dream.era.ad.api.empty.EmptyISplashAd
import com.dream.era.ad.api.empty.EmptyInterstitialFullAd
import com.dream.era.ad.api.empty.EmptyNativeAd
import com.dream.era.ad.api.empty.EmptyRewardAd
import com.dream.era.ad.gm.OAIDHelper
import com.dream.era.ad.gm.impl.BannerAd
import com.dream.era.ad.gm.impl.CompatRewardAd
import com.dream.era.ad.gm.impl.InterstitialFullAd
import com.dream.era.ad.gm.impl.NativeAd
import com.dream.era.ad.gm.impl.RewardAd
import com.dream.era.ad.gm.impl.SplashAd
import com.dream.era.ad.gm.manager.GMAdConfigManager
import com.dream.era.ad.gm.manager.GMAdManager
import com.dream.era.common.utils.AppUtils
import com.dream.era.common.utils.Logger

class GMAdSDKImpl : IDreamAdSDKApi {

    /**
     * Evaluated on each access; a process's bitness does not change while it runs, so every caller
     * gets the same answer.
     */
    private val isAdAvailable: Boolean
        get() = Process.is64Bit() /*穿山甲广告不支持32位*/

    override
    fun init(context: Application, dreamAdConfig: DreamAdConfig) {
        if (!isAdAvailable) {
            Logger.d(TAG, "init() 当前设备系统版本或ABI不支持，跳过穿山甲广告初始化")
            return
        }
        // The shared flag is set before any work is done, so repeat calls do nothing, even if a
        // later step fails.
        if (!GMAdManager.initialized) {
            GMAdManager.initialized = true
            if (!Process.is64Bit()) {
                Logger.d("GMAdManager", "initAd() 当前设备不支持64位ABI，跳过穿山甲广告初始化")
            } else {
                //加载so库
                // Without the library (a host that lacks it) only the OAID stays empty.
                try {
                                // Throwable is caught so that an UnsatisfiedLinkError is logged
                                // rather than rethrown, and SDK setup continues.
                                System.loadLibrary("msaoaidsec")
                } catch (e: Throwable) {
                    Logger.d("GMAdManager", "initAd() 加载 msaoaidsec 失败: $e")
                }
                // The OAID helper is started only outside the update_rongyao channel. getOAID also
                // returns an empty string for that channel.
                if ("update_rongyao" != AppUtils.getChannel()) {
                    Logger.d("GMAdManager", "initAd() 非荣耀渠道，才初始化oaid")
                    OAIDHelper.getInstance().onPrivacy(context)
                }
                Logger.d("GMAdManager", "initAD() called")
                // Config is registered before initCSJ starts the SDK.
                GMAdConfigManager.init(context, dreamAdConfig)
                GMAdManager.initCSJ(context)

            }
        }
    }


    override fun createBannerAd(): IBannerAdApi {
        return if (!isAdAvailable) EmptyBannerAd() else BannerAd()
    }


    override fun createCompatRewardAd(): ICompatRewardAdApi {
       // Each compat reward ad gets its own new InterstitialFullAd instance.
       return if (!isAdAvailable) EmptyCompatRewardAd() else CompatRewardAd().apply {
           this.interstitialAd = InterstitialFullAd()
       }
    }


    /**
     * Not marked override, so this is not a member of IDreamAdSDKApi and is reachable only through
     * the GMAdSDKImpl type.
     */
    fun createInterstitialFullAd(): IInterstitialFullAdApi {
        return if (!isAdAvailable) EmptyInterstitialFullAd() else InterstitialFullAd()
    }

    override fun createNativeAd(): INativeAdApi {
        return if (!isAdAvailable) EmptyNativeAd() else NativeAd()
    }

    override fun createRewardAd(): IRewardAdApi {
        return if (!isAdAvailable) EmptyRewardAd() else RewardAd()
    }


    override fun createSplashAd(): ISplashAdApi {
        return if (!isAdAvailable) EmptyISplashAd() else SplashAd()
    }

    /**
     * On 32-bit processes and in the update_rongyao channel this returns an empty string rather
     * than null.
     */
    override fun getOAID(): String? {
        // Bitness is checked before channel; otherwise the value comes from the OAIDHelper
        // instance that init starts for channels other than update_rongyao.
        return if (!isAdAvailable) "" else if ("update_rongyao" == AppUtils.getChannel()) "" else {
            //非荣耀才能够获取
            Logger.d(TAG, "getOAID() 非荣耀渠道，才能够获取")
            OAIDHelper.getInstance().oaid
        }
    }

    companion object {
        private const val TAG = "GMAdSDKImpl"
    }
}
