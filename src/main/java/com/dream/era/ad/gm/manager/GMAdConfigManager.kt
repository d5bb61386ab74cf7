package com.dream.era.ad.gm.manager

import android.app.Application
import com.dream.era.ad.api.config.DreamAdConfig

object GMAdConfigManager {

    /**
     * Must be assigned before CustomController.getAndroidId() runs; reading it earlier throws.
     */
    lateinit var application: Application
    var adConfig: DreamAdConfig? = null

    /**
     * Keeps the application and config for the SDK set-up and the privacy controller.
     */
    fun init(context: Application, config: DreamAdConfig) {
        application = context
        adConfig = config
    }

}
