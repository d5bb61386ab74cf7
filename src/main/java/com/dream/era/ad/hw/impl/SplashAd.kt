/*
 * Places a Huawei SplashView into the caller's container and sets its slogan and logo from
 * HWAdConfigManager. It then loads the ad by id and passes display, click, load, failure and
 * dismiss events on to the caller's listener and load callback. loadAndShow stores the activity
 * and view that the lifecycle methods act on, and onPause, onResume and destroy do nothing until a
 * view exists. Every load posts a delayed timeout message to a Handler built around
 * SplashTimeoutCallback, and onStop removes that message. onRestart hands off to the app config
 * and finishes the stored activity.
 */
package com.dream.era.ad.hw.impl

import android.app.Activity
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import callback.SplashTimeoutCallback
import com.dream.era.ad.api.SplashAdListener
import com.dream.era.ad.api.SplashAdLoadCallback
import com.dream.era.ad.api.api.ISplashAdApi
import com.dream.era.ad.api.model.AdError
import com.dream.era.ad.hw.manager.HWAdConfigManager
import com.dream.era.common.utils.AppUtils
import com.dream.era.common.utils.Logger
import com.huawei.hms.ads.AdParam
import com.huawei.hms.ads.splash.SplashAdDisplayListener
import com.huawei.hms.ads.splash.SplashView

class SplashAd : ISplashAdApi {
    /**
     * Set to true by onStop and onRestart.
     */
    var stopped = false
    var activity: Activity? = null
    var splashView: SplashView? = null

    /**
     * Timeout messages posted by loadAndShow are handled by SplashTimeoutCallback, which is given
     * this instance.
     */
    val handler = Handler(SplashTimeoutCallback( this))

    override fun loadAndShow(
        activity: Activity,
        adId: String,
        bottomId: String,
        container: ViewGroup,
        loadCallback: SplashAdLoadCallback,
        listener: SplashAdListener
    ) {
        Logger.d(TAG, "loadAndShowAd() called; adId = $adId")
        this.activity = activity
        val adParam = AdParam.Builder().build()
        val splashView = SplashView(activity)
        this.splashView = splashView
        // Clearing the container first leaves the new splash view as its only child, so repeated
        // calls do not stack views.
        container.removeAllViews()
        container.addView(splashView)
        splashView!!.setAdDisplayListener(object : SplashAdDisplayListener() {

            override fun onAdShowed() {
                super.onAdShowed()
                Logger.d(TAG, "onAdShowed() called;")
                listener.onAdShow()
            }

            override fun onAdClick() {
                super.onAdClick()
                Logger.d(TAG, "onAdClick() called;")
                listener.onAdClick()
            }
        })
        setSplashConfig(activity, splashView)
        splashView.setMediaNameString(AppUtils.getAppName())
        splashView.setAudioFocusType(1)
        // Display listener and slogan and logo settings are all attached before load starts.
        splashView.load(adId, 1, adParam, object : SplashView.SplashAdLoadListener() {

            override fun onAdLoaded() {
                super.onAdLoaded()
                Logger.d(TAG, "onAdLoaded() called;")
                loadCallback.onAdLoaded()
            }

            override fun onAdFailedToLoad(code: Int) {
                super.onAdFailedToLoad(code)
                Logger.d(TAG, "onAdFailedToLoad() called; code = $code")
                val err = AdError(code)
                loadCallback.onAdLoadFailed(err)
            }

            override fun onAdDismissed() {
                super.onAdDismissed()
                Logger.d(TAG, "onAdDismissed()")
                listener.onAdDismiss()
            }
        })
        // Removing any pending timeout before posting keeps at most one queued; AD_TIMEOUT is 10 *
        // 1000 = 10000 ms, so the message arrives ten seconds after load starts unless onStop
        // removes it first.
        handler.removeMessages(MSG_LOAD_TIMEOUT)
        handler.sendEmptyMessageDelayed(MSG_LOAD_TIMEOUT, AD_TIMEOUT)
        Logger.d(TAG, "loadAd() End to load ad; adId = $adId")
    }

    private fun setSplashConfig(activity: Activity, splashView: SplashView) {
        // 设置开屏默认标语
        val config = HWAdConfigManager.config
        val appConfig = config?.appConfig
        val defaultSloganResId = appConfig?.getSloganResId()
        // A missing config or a resource id of zero or below skips setting the slogan.
        if (defaultSloganResId != null && defaultSloganResId > 0) {
            splashView.setSloganResId(defaultSloganResId)
        }
        // 设置自定义logo
        val customLogo: View? = config?.appConfig?.let {
            // Any Throwable from looking up the content root gives null, and getLogoView is then
            // called with that null.
            val content: ViewGroup? = try {
                activity.findViewById(android.R.id.content)
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            it.getLogoView(content)
        }
        // A custom logo view is set before the resource-id logo below, so when the config supplies
        // both, both calls reach the view in that order.
        customLogo?.let { splashView.setLogo(it) }
        // 设置默认logo
        val defaultLogoResId = config?.appConfig?.getLogoResId()
        if (defaultLogoResId != null && defaultLogoResId > 0) {
            splashView.setLogoResId(defaultLogoResId)
        }
    }

    override fun onRestart() {
        stopped = false
        stopped = true
        val appConfig = HWAdConfigManager.config?.appConfig
        appConfig?.onSplashRestart()
        // After destroy the activity field is null, so a restart then finishes nothing.
        if (activity != null) {
            activity?.finish()
        }
    }

    override fun destroy() {
        val v = splashView
        if (v != null) {
            // Only the activity reference is cleared here; splashView keeps pointing at the
            // destroyed view.
            v.destroyView()
        }
        activity = null
    }

    override fun onPause() {
        val v = splashView
        if (v != null) {
            v.pauseView()
        }
    }

    override fun onResume() {
        val v = splashView
        if (v != null) {
            v.resumeView()
        }
    }

    override fun onStop() {
        // Removing the pending timeout here means a stopped splash no longer receives its timeout
        // message.
        handler.removeMessages(MSG_LOAD_TIMEOUT)
        stopped = true
    }

    companion object {
        private const val TAG = "SplashAd"
        private const val MSG_LOAD_TIMEOUT = 1001
        private const val AD_TIMEOUT = (10 * 1000).toLong()
    }
}
