/*
 * Load result for a splash ad; unlike BaseAdLoadCallback, its failure error is non-null.
 */
package com.dream.era.ad.api

import com.dream.era.ad.api.model.AdError

interface SplashAdLoadCallback {

    fun onAdLoaded()

    fun onAdLoadFailed(error: AdError)

}
