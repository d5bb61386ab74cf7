/*
 * Banner ad contract: loadAd takes an activity, a FrameLayout container and an ad id, and destroy
 * ends the ad's use.
 */
package com.dream.era.ad.api.api

import android.app.Activity
import android.widget.FrameLayout

interface IBannerAdApi {

    fun loadAd(activity: Activity, container: FrameLayout, adId: String)

    fun destroy()

}
