/*
 * Callback that reports whether an ad load succeeded or failed, with a nullable error.
 */
package com.dream.era.ad.api

import com.dream.era.ad.api.model.AdError

interface BaseAdLoadCallback {

    fun onAdLoaded2()

    fun onAdLoadFailed(error: AdError?)

}
