package com.dream.era.global.api

import android.content.Context
import com.dream.era.global.api.manager.DependManager

/**
 * 描述: 全局SDK
 */
object GlobalSDK {

    /**
     * 获取配置
     */
    fun getConfig(key: String?): String {
        // With no implementation registered, each method falls back: getConfig returns "",
        // isVipUser false, openVipPage does nothing.
        val iGlobalSDK = DependManager.getGlobalSdkApi()

        var value: String? = iGlobalSDK?.getConfigValue(key)
        // A missing key and a missing SDK both give "", so callers cannot tell them apart.
        if (null == value) {
            value = ""
        }
        return value
    }

    /**
     * 获取用户是否是vip
     */
    fun isVipUser(): Boolean {
        val iGlobalSDK = DependManager.getGlobalSdkApi()
        return iGlobalSDK != null && iGlobalSDK.isVip
    }

    /**
     * 跳转vip的方法
     *
     * @param context   上下文
     * @param enterFrom 进入来源
     */
    fun openVipPage(context: Context, enterFrom: String) {
        val iGlobalSDK = DependManager.getGlobalSdkApi()
        iGlobalSDK?.openVipPage(context, enterFrom)
    }

}
