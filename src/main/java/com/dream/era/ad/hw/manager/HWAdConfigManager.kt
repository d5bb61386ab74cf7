/*
 * Shared holder for the ad config; null until HWAdManager.init stores it.
 */
package com.dream.era.ad.hw.manager

import com.dream.era.ad.api.config.DreamAdConfig

object HWAdConfigManager {
    @JvmField
    var config: DreamAdConfig? = null
}
