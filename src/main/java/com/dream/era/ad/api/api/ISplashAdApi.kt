/*
 * Splash ad contract: loadAndShow takes the container along with a non-null load callback and
 * listener in a single call, and onPause, onResume, onStop and onRestart pass host lifecycle
 * events along.
 */
package com.dream.era.ad.api.api

import android.app.Activity
import android.view.ViewGroup
import com.dream.era.ad.api.SplashAdListener
import com.dream.era.ad.api.SplashAdLoadCallback

interface ISplashAdApi {

    /**
     * @param adId 开屏广告位
     * @param bottomId 广告底部的图片，广告平台会有的
     */
    fun loadAndShow(
        activity: Activity, adId: String,
        bottomId: String,
        container: ViewGroup,
        loadCallback: SplashAdLoadCallback,
        listener: SplashAdListener
    )

    fun onRestart()

    fun destroy()

    fun onPause()

    fun onResume()

    fun onStop()

}
