/*
 * A static facade, usable from Java and Kotlin, over the API returned by
 * DependManager.getGlobalSdkApi, which is fetched again on every call. When that API is absent,
 * reads fall back to an empty string or false and actions do nothing. Several methods are aliases
 * that call the same underlying method. Opening a link goes through ToolUtils instead of the API.
 */
package com.dream.era.global.api

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.dream.era.global.api.manager.DependManager
import com.garlerix.screen.record.utils.ToolUtils

/**
 * 描述: 全局SDK
 */
object GlobalSDK {

    /**
     * 获取配置
     */
    @JvmStatic
    fun getConfig(key: String?): String {
        val iGlobalSDK = DependManager.getGlobalSdkApi()

        var value: String? = iGlobalSDK?.getConfigValue(key)
        // A missing API and a missing key both yield an empty string, so callers cannot tell them
        // apart.
        if (null == value) {
            value = ""
        }
        return value
    }

    /**
     * 获取用户是否是vip
     */
    @JvmStatic
    fun isVipUser(): Boolean {
        val iGlobalSDK = DependManager.getGlobalSdkApi()
        // Returns false when no API is registered, so the app then treats the user as non-VIP.
        return iGlobalSDK != null && iGlobalSDK.isVip
    }

    /**
     * 跳转vip的方法
     *
     * @param context   上下文
     * @param enterFrom 进入来源
     */
    @JvmStatic
    fun openVipPage(context: Context, enterFrom: String) {
        val iGlobalSDK = DependManager.getGlobalSdkApi()
        iGlobalSDK?.openVipPage(context, enterFrom)
    }

    /**
     * These aliases forward to the methods above, so behaviour changes belong there.
     */
    @JvmStatic
    fun getConfigValue(key: String?): String = getConfig(key)

    @JvmStatic
    fun isVip(): Boolean = isVipUser()

    @JvmStatic
    fun startVipActivity(context: Context, enterFrom: String) = openVipPage(context, enterFrom)

    /**
     * 点击广告悬浮窗、设置页推广横幅，进入vip页面
     */
    @JvmStatic
    fun onAdClick(context: Context, enterFrom: String) = openVipPage(context, enterFrom)

    @JvmStatic
    fun onBannerClick(context: Context, enterFrom: String) = openVipPage(context, enterFrom)

    /**
     * 是否已登录
     */
    @JvmStatic
    fun isLogin(): Boolean = DependManager.getGlobalSdkApi()?.isLogin == true

    /**
     * 跳转登录页面
     */
    @JvmStatic
    fun login(context: Context, enterFrom: String) {
        DependManager.getGlobalSdkApi()?.login(context, enterFrom)
    }

    /**
     * 是否有广告功能
     */
    @JvmStatic
    fun hasAdFeature(): Boolean = DependManager.getGlobalSdkApi()?.hasAdFeature() == true

    /**
     * 用浏览器打开链接
     */
    @JvmStatic
    fun openLink(context: Context, url: String?) {
        // Null or empty URLs are ignored. Any other string is parsed as is and sent as an
        // ACTION_VIEW intent.
        if (url.isNullOrEmpty()) return
        ToolUtils.startActivitySafely(context, Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

}
