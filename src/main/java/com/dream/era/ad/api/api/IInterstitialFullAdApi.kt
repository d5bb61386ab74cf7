/*
 * Type for interstitial full ads that declares no members, so implementers have nothing to
 * provide.
 */
package com.dream.era.ad.api.api

interface IInterstitialFullAdApi {

}
