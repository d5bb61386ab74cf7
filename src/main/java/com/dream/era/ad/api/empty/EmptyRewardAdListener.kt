/*
 * Open base class that implements both the reward listener and the load callback with empty
 * bodies, so a subclass overrides only the events it needs, and one object can be passed as both
 * arguments of loadRewardAd.
 */
package com.dream.era.ad.api.empty

import com.dream.era.ad.api.BaseAdLoadCallback
import com.dream.era.ad.api.RewardAdListener
import com.dream.era.ad.api.model.AdError
import com.dream.era.ad.gm.impl.RewardArrivedEvent

/**
 * 封装下回调，防止有些时候不用回调却需要实现的麻烦
 */
open class EmptyRewardAdListener: RewardAdListener, BaseAdLoadCallback {
    override fun onAdShow() {
    }

    override fun onAdClick() {
    }

    override fun onRewardArrived(event: RewardArrivedEvent?) {
    }

    override fun onAdClose() {
    }

    /**
     * Declared final, like onVideoError below, so subclasses cannot override it, although they can
     * still override onAdLoadFailed.
     */
    final override fun onAdLoaded2() {
    }

    override fun onAdLoadFailed(error: AdError?) {
    }

    override fun onSkippedVideo() {
    }

    override fun onVideoComplete() {
    }

    final override fun onVideoError() {
    }

}
