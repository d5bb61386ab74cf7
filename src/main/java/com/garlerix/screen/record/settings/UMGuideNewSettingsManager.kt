/*
 * Loads the new-user guide settings once, on first access, from GlobalSDK under the key
 * guide_new_config. enableGuideNew and expiredTime can only be set here, while pkgName, title and
 * tips stay publicly writable.
 */
package com.garlerix.screen.record.settings

import android.text.TextUtils
import com.dream.era.common.utils.Logger
import com.dream.era.global.api.GlobalSDK
import org.json.JSONException
import org.json.JSONObject

object UMGuideNewSettingsManager {


    var enableGuideNew = false
        private set
    var expiredTime: Long = 0
        private set
    var pkgName: String = ""
    var title: String = ""
    var tips: String = ""

    init {
        val config = GlobalSDK.getConfig("guide_new_config")
        Logger.d("UMGuideNewSettingsManager", "init() called; config : $config")
        if (!TextUtils.isEmpty(config)) {
            // Only the JSONObject constructor can throw here, since the opt methods return their
            // fallbacks instead of throwing. So either every field is parsed or every field keeps
            // its default.
            try {
                val jsonObject = JSONObject(config)
                enableGuideNew = jsonObject.optBoolean("enable_guide_new", false)
                expiredTime = jsonObject.optLong("expired_time", 0L)
                pkgName = jsonObject.optString("pkg_name", "")
                title = jsonObject.optString("title", "")
                tips = jsonObject.optString("tips", "")
            } catch (e: JSONException) {
                Logger.e("UMGuideNewSettingsManager", e.localizedMessage, e)
            }
        }
    }
}
