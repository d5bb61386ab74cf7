/*
 * Native ad that DreamAdSDK.getNativeAd returns when no SDK implementation provides one; every
 * method body is empty.
 */
package com.dream.era.ad.api.empty

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.dream.era.ad.api.BaseAdLoadCallback
import com.dream.era.ad.api.api.INativeAdApi

class EmptyNativeAd : INativeAdApi {

    /**
     * callback is never invoked, so neither onAdLoaded2 nor onAdLoadFailed arrives.
     */
    override fun loadAd(
        context: Context,
        adId: String, adWidth: Float, adHeight: Float,
        callback: BaseAdLoadCallback
    ) {
    }

    /**
     * Leaves container unchanged; showInContainer below behaves the same way.
     */
    override fun showAd(
        activity: Activity,
        container: ViewGroup,
        adId: String,
        adWidth: Float,
        adHeight: Float
    ) {
    }

    override fun showInContainer(
        activity: Activity,
        container: ViewGroup,
        adId: String,
        adWidth: Float,
        adHeight: Float
    ) {
    }


    override fun destroy() {
    }

}
