/*
 * Splash ad in which every method, the lifecycle hooks included, does nothing.
 */
package com.dream.era.ad.api.empty

import android.app.Activity
import android.view.ViewGroup
import com.dream.era.ad.api.SplashAdListener
import com.dream.era.ad.api.SplashAdLoadCallback
import com.dream.era.ad.api.api.ISplashAdApi

class EmptyISplashAd : ISplashAdApi {

    /**
     * Neither loadCallback nor listener is called, so a caller that waits for onAdLoaded,
     * onAdLoadFailed or onAdDismiss before leaving the splash screen gets no signal from this
     * object.
     */
    override fun loadAndShow(
        activity: Activity,
        adId: String,
        bottomId: String,
        container: ViewGroup,
        loadCallback: SplashAdLoadCallback,
        listener: SplashAdListener
    ) {
    }

    override fun onRestart() {
    }

    override fun destroy() {
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun onStop() {
    }

}
