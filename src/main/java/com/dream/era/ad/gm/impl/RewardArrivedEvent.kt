package com.dream.era.ad.gm.impl

import com.dream.era.ad.api.model.RewardItem

/*
 * The listeners name the reward of RewardAdListener.onRewardArrived in this form; it is the
 * RewardItem built in RewardAd.
 */
typealias RewardArrivedEvent = RewardItem
