/*
 * Entry point that asks DependManager's SDK implementation for reward and native ad objects,
 * falling back to do-nothing Empty objects when getSdkImpl() or its factory yields null, so
 * callers always get a non-null object.
 */
package com.dream.era.ad.api

import com.dream.era.ad.api.api.ICompatRewardAdApi
import com.dream.era.ad.api.api.IDreamAdSDKApi
import com.dream.era.ad.api.api.INativeAdApi
import com.dream.era.ad.api.empty.EmptyCompatRewardAd
import com.dream.era.ad.api.empty.EmptyNativeAd
import com.dream.era.ad.api.manager.DependManager

object DreamAdSDK {

    /**
     * JvmStatic lets Java callers call DreamAdSDK.getCompatRewardAd() without going through
     * INSTANCE.
     */
    @JvmStatic
    fun getCompatRewardAd(): ICompatRewardAdApi {
        return DependManager.getSdkImpl()?.createCompatRewardAd() ?: EmptyCompatRewardAd()
    }

    @JvmStatic
    fun getNativeAd(): INativeAdApi {
        return DependManager.getSdkImpl()?.createNativeAd() ?: EmptyNativeAd()
    }

}
