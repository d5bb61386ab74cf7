/*
 * Lazily creates and caches one IDreamAdSDKApi by reflection, picking the implementation class
 * from channel. Set channel before the first getSdkImpl call, because the created instance is
 * kept.
 */
package com.dream.era.ad.api.manager

import com.dream.era.ad.api.api.IDreamAdSDKApi

object DependManager {

    @JvmField
    var sdkImpl: IDreamAdSDKApi? = null

    @JvmField
    var loading = false

    @JvmField
    var channel: String? = null

    @JvmStatic
    fun getSdkImpl(): IDreamAdSDKApi? {
        synchronized(DependManager::class.java) {
            // While loading is true, every call returns null, even when sdkImpl is already set.
            if (loading) return null
            if (sdkImpl != null) return sdkImpl
            try {
                val target = if ("update_huawei" == channel) {
                    "com.dream.era.ad.hw.keep.HWAdSDKImpl"
                } else {
                    "com.dream.era.ad.gm.keep.GMAdSDKImpl"
                }
                val clazz = Class.forName(target)
                sdkImpl = clazz.newInstance() as IDreamAdSDKApi
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }
            return sdkImpl
        }
    }
}
