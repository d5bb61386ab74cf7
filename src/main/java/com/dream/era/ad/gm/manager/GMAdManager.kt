/*
 * Initializes TTAdSdk from GMAdConfigManager.adConfig and then starts it with CsjInitCallback.
 * GMAdConfigManager.init should run first. A null config passes a null app ID and name with debug
 * off, and CustomController reads its lateinit application.
 */
package com.dream.era.ad.gm.manager

import android.app.Application
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * 聚合广告管理管理器
 */
public object GMAdManager {

    @Volatile
    var initialized: Boolean = false

    /**
     * 初始化穿山甲SDK：应用信息来自 GMAdConfigManager，隐私由 CustomController 控制，结果回调到
     * CsjInitCallback。
     */
    fun initCSJ(context: Application) {
        val config = GMAdConfigManager.adConfig
        val ttAdConfig = TTAdConfig.Builder()
            .appId(config?.appId)
            .appName(config?.appConfig?.getAppName())
            .debug(config?.debug ?: false)
            .customController(CustomController())
            .build()
        TTAdSdk.init(context, ttAdConfig)
        TTAdSdk.start(CsjInitCallback())
    }

}
