package com.dream.era.ad.api.model

/**
 * The reward handed to RewardAdListener.onRewardArrived once a reward ad has been watched.
 */
interface RewardItem {

    val amount: Float

    val rewardName: String?

    /**
     * Whether the ad platform verified the reward.
     */
    fun rewardVerify(): Boolean

    val customData: Map<*, *>?

}
