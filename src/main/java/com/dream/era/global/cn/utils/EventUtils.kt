/*
 * Builds analytics payloads for three VIP-related events and passes each to
 * GlobalCnConfigManager.trackEvent under a fixed event name. Each method fills a fresh HashMap
 * with its own arguments, turning null strings into empty strings and booleans into "1" or "0". It
 * then appends the same membership flag and app-config fields, read at call time. No state is kept
 * between calls.
 */
package com.dream.era.global.cn.utils

import com.dream.era.global.cn.GlobalCnConfigManager
import com.dream.era.global.cn.network.SettingsManager

object EventUtils {

    @JvmStatic
    fun reportPayVipEvent(vipPrice: Int, vipName: String?, enterFrom: String?) {
        val map = HashMap<String, Any>()
        map["vip_name"] = vipName ?: ""
        map["vip_price"] = vipPrice
        map["enter_From"] = enterFrom ?: ""
        map["is_vip"] = if (SettingsManager.getInstance().isMember()) "1" else "0"
        // When getAppConfig() returns null, the safe call yields null, and Kotlin's toString on a
        // nullable turns that into the text "null", not an empty string.
        map["record_count_days"] = GlobalCnConfigManager.getAppConfig()?.getRecordCountDays().toString()
        map["record_all_count"] = GlobalCnConfigManager.getAppConfig()?.getRecordAllCount().toString()
        // Comparing with true maps both a missing config and false to "0".
        map["is_force_vip"] = if (GlobalCnConfigManager.getAppConfig()?.isForceVip() == true) "1" else "0"

        GlobalCnConfigManager.trackEvent("pay_vip_event", map)
    }

    @JvmStatic
    fun reportVipActivityClickEvent(
        enterFrom: String?,
        vipName: String?,
        isLogin: Boolean,
        installWeixin: Boolean
    ) {
        val map = HashMap<String, Any>()
        map["enter_From"] = enterFrom ?: ""
        map["vip_name"] = vipName ?: ""
        map["is_login"] = if (isLogin) "1" else "0"
        map["install_weixin"] = if (installWeixin) "1" else "0"
        map["is_vip"] = if (SettingsManager.getInstance().isMember()) "1" else "0"
        map["record_count_days"] = GlobalCnConfigManager.getAppConfig()?.getRecordCountDays().toString()
        map["record_all_count"] = GlobalCnConfigManager.getAppConfig()?.getRecordAllCount().toString()
        map["is_force_vip"] = if (GlobalCnConfigManager.getAppConfig()?.isForceVip() == true) "1" else "0"

        GlobalCnConfigManager.trackEvent("vip_activity_click_event", map)
    }

    @JvmStatic
    fun reportVipActivityShowEvent(enterFrom: String?) {
        val map = HashMap<String, Any>()
        map["enter_From"] = enterFrom ?: ""
        map["is_vip"] = if (SettingsManager.getInstance().isMember()) "1" else "0"
        map["record_count_days"] = GlobalCnConfigManager.getAppConfig()?.getRecordCountDays().toString()
        map["record_all_count"] = GlobalCnConfigManager.getAppConfig()?.getRecordAllCount().toString()
        map["is_force_vip"] = if (GlobalCnConfigManager.getAppConfig()?.isForceVip() == true) "1" else "0"

        GlobalCnConfigManager.trackEvent("vip_activity_show_event", map)
    }
}
