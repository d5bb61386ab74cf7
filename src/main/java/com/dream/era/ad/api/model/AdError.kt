package com.dream.era.ad.api.model

/**
 * Why an ad failed to load or show: the ad platform's error code and, where it gives one, its
 * message.
 */
data class AdError @JvmOverloads constructor(val code: Int, val message: String? = null)
