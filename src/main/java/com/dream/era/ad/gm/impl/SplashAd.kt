package com.dream.era.ad.gm.impl

import android.app.Activity
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.dream.era.ad.api.SplashAdListener
import com.dream.era.ad.api.SplashAdLoadCallback
import com.dream.era.ad.api.api.ISplashAdApi
import com.dream.era.ad.api.model.AdError
import com.dream.era.common.utils.Logger

/**
 * 开屏广告,穿山甲实现：加载渲染成功后放进容器展示，失败时由 loadCallback 告诉宿主。
 */
class SplashAd : ISplashAdApi {

    private var splashAd: CSJSplashAd? = null
    private var listener: SplashAdListener? = null

    override fun loadAndShow(
        activity: Activity,
        adId: String,
        bottomId: String,
        container: ViewGroup,
        loadCallback: SplashAdLoadCallback,
        listener: SplashAdListener
    ) {
        Logger.d(TAG, "loadAndShow() called; adId = $adId")
        val metrics = activity.resources.displayMetrics
        val slot = AdSlot.Builder()
            .setCodeId(adId)
            .setImageAcceptedSize(metrics.widthPixels, metrics.heightPixels)
            .build()
        TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(slot, object : TTAdNative.CSJSplashAdListener {
            override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
                Logger.d(TAG, "onSplashLoadSuccess() called;")
            }

            override fun onSplashLoadFail(error: CSJAdError?) {
                Logger.d(TAG, "onSplashLoadFail() called; code = ${error?.code}, msg = ${error?.msg}")
                loadCallback.onAdLoadFailed(AdError(error?.code ?: -1, error?.msg))
            }

            override fun onSplashRenderSuccess(ad: CSJSplashAd?) {
                Logger.d(TAG, "onSplashRenderSuccess() called;")
                if (ad == null) {
                    loadCallback.onAdLoadFailed(AdError(-1, "splash ad is null"))
                    return
                }
                splashAd = ad
                this@SplashAd.listener = listener
                ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                    override fun onSplashAdShow(ad: CSJSplashAd?) {
                        listener.onAdShow()
                    }

                    override fun onSplashAdClick(ad: CSJSplashAd?) {
                        listener.onAdClick()
                    }

                    override fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int) {
                        Logger.d(TAG, "onSplashAdClose() called; closeType = $closeType")
                        listener.onAdDismiss()
                    }
                })
                loadCallback.onAdLoaded()
                container.removeAllViews()
                container.addView(ad.splashView)
            }

            override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
                Logger.d(TAG, "onSplashRenderFail() called; code = ${error?.code}, msg = ${error?.msg}")
                loadCallback.onAdLoadFailed(AdError(error?.code ?: -1, error?.msg))
            }
        }, AD_TIMEOUT)
    }

    /**
     * Back from the ad's landing page (or from the background) with an ad shown: the splash is
     * over.
     */
    override fun onRestart() {
        listener?.onAdDismiss()
    }

    override fun destroy() {
        splashAd?.mediationManager?.destroy()
        splashAd = null
        listener = null
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun onStop() {
    }

    companion object {
        private const val TAG = "SplashAd"
        private const val AD_TIMEOUT = 3500
    }
}
