/*
 * Listener for an interstitial full-screen ad's show, click, close, skip and video-complete
 * events.
 */
package com.dream.era.ad.api

interface InterstitialFullAdListener {

    fun onAdShow()

    fun onAdClick()

    fun onAdClose()

    fun onSkippedVideo()

    fun onVideoComplete()

}
