/*
 * Banner ad that ignores every call: loadAd adds nothing to the container, and destroy does
 * nothing.
 */
package com.dream.era.ad.api.empty

import android.app.Activity
import android.widget.FrameLayout
import com.dream.era.ad.api.api.IBannerAdApi

class EmptyBannerAd : IBannerAdApi {

    override fun loadAd(activity: Activity, container: FrameLayout, adId: String) {
    }

    override fun destroy() {
    }

}
