/*
 * Listener for a reward ad's show, click, close and video events, plus onRewardArrived, which
 * carries a nullable RewardArrivedEvent.
 */
package com.dream.era.ad.api

import com.dream.era.ad.gm.impl.RewardArrivedEvent

interface RewardAdListener {

    fun onAdShow()

    fun onAdClick()

    fun onRewardArrived(event: RewardArrivedEvent?)

    fun onAdClose()

    fun onSkippedVideo()

    fun onVideoComplete()

    fun onVideoError()

}
