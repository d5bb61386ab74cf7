package com.dream.era.global.api.config

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import com.dream.era.global.api.model.WebViewType
import java.util.HashMap

/**
 * Supplied by the host app through GlobalConfig.appConfig. It gives the SDK settings and
 * callbacks.
 */
interface IAppConfig {
    /**
     * 初始化SDK
     */
    fun init(application : Application)

    /**
     * 打开网页
     */
    fun openWebView(activity: Activity, url: String?, title : String)

    /**
     * 获取渠道
     */
    fun getChannel(): String

    /**
     * 获取App Logo
     */
    fun getLogo(): Drawable

    /**
     * 获取 WebUrl
     */
    fun getWebUrl(type: WebViewType): String?

    /**
     * 获取 App的类型
     */
    fun getAppType(): Int

    /**
     * 是否是debug模式
     */
    fun isDebugMode(): Boolean

    /**
     * 可以展示超级红包么？
     */
    fun canShowRedPacket(): Boolean

    /**
     * 记录事件
     */
    fun trackEvent(eventName: String?, params: HashMap<*, *>?)

    /**
     * 是否使用VIP页面的方式二
     */
    fun useVipActivityTwo() : Boolean

    /**
     * 获取广告类型
     */
    fun getAdType() : String

    /**
     * 获取模块的展示模式
     */
    fun getDisplayMode() : Int

    /**
     * 把文本复制到剪贴板
     */
    fun copyToClipboard(text : String) : Boolean

    /**
     * Gives the host config a context to use for its other calls.
     */
    fun attachContext(context: Context)
}
