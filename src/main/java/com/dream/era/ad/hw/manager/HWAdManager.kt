/*
 * Starts the HwAds SDK behind the initialized flag, first storing the config in HWAdConfigManager.
 */
package com.dream.era.ad.hw.manager

import android.app.Application
import com.dream.era.ad.api.config.DreamAdConfig
import com.huawei.hms.ads.HwAds

object HWAdManager {
    @JvmField
    @Volatile
    var initialized = false

    /**
     * 初始化华为广告SDK；配置留给开屏广告读取。只执行一次。
     */
    @JvmStatic
    fun init(context: Application, config: DreamAdConfig) {
        if (initialized) return
        // The flag is set before HwAds.init, so if that call throws, later calls return early
        // without retrying.
        initialized = true
        HWAdConfigManager.config = config
        HwAds.init(context)
    }
}
