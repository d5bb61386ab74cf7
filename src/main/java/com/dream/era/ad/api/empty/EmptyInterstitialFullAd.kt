/*
 * Interstitial full ad with no members, matching the empty IInterstitialFullAdApi.
 */
package com.dream.era.ad.api.empty

import com.dream.era.ad.api.api.IInterstitialFullAdApi

class EmptyInterstitialFullAd : IInterstitialFullAdApi {

}
