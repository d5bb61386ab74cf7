/*
 * Implements IInterstitialFullAdApi with no overrides of its own and an empty companion object.
 */
package com.dream.era.ad.hw.impl

import com.dream.era.ad.api.api.IInterstitialFullAdApi

/**
 * 全屏插页广告
 */
class InterstitialFullAd : IInterstitialFullAdApi {

    companion object
}
