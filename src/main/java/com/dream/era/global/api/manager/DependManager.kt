/*
 * Lazily creates one GlobalSDKImpl by reflection and returns it as IGlobalSDKApi, locking on the
 * class object so concurrent callers share one instance.
 */
package com.dream.era.global.api.manager

import com.dream.era.global.api.IGlobalSDKApi
import com.dream.era.global.cn.keep.GlobalSDKImpl

object DependManager {

    private var disabled = false

    private var globalSdkApi: IGlobalSDKApi? = null

    @JvmStatic
    fun getGlobalSdkApi(): IGlobalSDKApi? {
        synchronized(this::class.java) {
            if (disabled) return null
            if (globalSdkApi == null) {
                try {
                    // If construction or the cast throws, the error is printed and null is
                    // returned, and the next call tries again.
                    globalSdkApi = GlobalSDKImpl::class.java.newInstance() as IGlobalSDKApi
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            return globalSdkApi
        }
    }
}
