/*
 * Native ad contract: loadAd takes an ad size and reports through a non-null BaseAdLoadCallback,
 * showAd and showInContainer take the same activity, container, id and size arguments, and destroy
 * ends the ad's use.
 */
package com.dream.era.ad.api.api

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.dream.era.ad.api.BaseAdLoadCallback

interface INativeAdApi {

    fun loadAd(context: Context, adId: String, adWidth: Float, adHeight: Float, callback: BaseAdLoadCallback)

    fun showAd(
        activity: Activity,
        container: ViewGroup,
        adId: String,
        adWidth: Float,
        adHeight: Float,
    )

    fun showInContainer(
        activity: Activity,
        container: ViewGroup,
        adId: String,
        adWidth: Float,
        adHeight: Float,
    )

    fun destroy()


}
