/*
 * Defines the callbacks the host app supplies to this SDK layer: setup, opening web pages,
 * record-count and VIP checks, the logo, URL lookup by WebViewType, event tracking and clipboard
 * copying. GlobalCnConfigManager reaches the implementation through GlobalConfig.appConfig.
 * CouponManager calls useVipActivityTwo to choose which VIP screen opens, and canShowRedPacket to
 * decide whether the red-packet dialog may appear.
 */
package com.dream.era.global.api.config

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import com.dream.era.global.api.model.WebViewType
import java.util.HashMap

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
     * 获取录制次数文本（已用/上限；区域录制 已用/上限）
     */
    fun getRecordCountText(): String

    /**
     * 获取App Logo
     */
    fun getLogo(): Drawable

    /**
     * 获取 WebUrl
     */
    fun getWebUrl(type: WebViewType): String?

    /**
     * 获取累计录制次数
     */
    fun getRecordAllCount(): Int

    /**
     * 今日录制次数是否已用完、需开通会员
     */
    fun isForceVip(): Boolean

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
     * 获取录制天数
     */
    fun getRecordCountDays() : Int

    /**
     * 把文本复制到剪贴板
     */
    fun copyToClipboard(text : String) : Boolean

    fun attachContext(context: Context)
}
