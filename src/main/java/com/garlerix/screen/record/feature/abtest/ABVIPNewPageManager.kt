package com.garlerix.screen.record.feature.abtest

import com.garlerix.screen.record.settings.UMABTestSettingsManager
import org.json.JSONObject

/**
 * The A/B test of the new VIP page, read from the remote A/B config
 * (UMABTestSettingsManager.abTestConfig, e.g. {"vip_new_page_id":2,"ab_enabled":false}).
 * Without a config there is no test: id 0.
 */
object ABVIPNewPageManager {

    private fun config(): JSONObject? {
        val text = UMABTestSettingsManager.abTestConfig
        if (text.isEmpty()) {
            return null
        }
        return try {
            JSONObject(text)
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun getVipNewPageId(): Int = config()?.optInt("vip_new_page_id", 0) ?: 0

    @JvmStatic
    fun isAbEnabled(): Boolean = config()?.optBoolean("ab_enabled", false) ?: false
}
