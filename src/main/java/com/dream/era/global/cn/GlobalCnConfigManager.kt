/*
 * Keeps the process-wide GlobalConfig and Application in companion fields. It forwards web-URL
 * lookup, event tracking and web-view opening to the configured IAppConfig. Each forwarder does
 * nothing while globalConfig or its appConfig is null.
 */
package com.dream.era.global.cn

import android.app.Activity
import android.app.Application
import com.dream.era.global.api.config.GlobalConfig
import com.dream.era.global.api.config.IAppConfig
import com.dream.era.global.api.model.WebViewType

class GlobalCnConfigManager {
    companion object {
        @JvmField
        var globalConfig: GlobalConfig? = null

        @JvmField
        var application : Application ?= null

        var initialized : Boolean = false
            private set

        @JvmStatic
        fun getAppConfig(): IAppConfig? {
            return globalConfig?.appConfig
        }

        @JvmStatic
        fun getWebUrl(type: WebViewType): String {
            // Returns an empty string instead of null when there is no config or the app has no
            // URL for the type.
            return globalConfig?.appConfig?.getWebUrl(type) ?: ""
        }

        @JvmStatic
        fun trackEvent(eventName: String?, params: HashMap<*, *>?) {
            globalConfig?.appConfig?.trackEvent(eventName, params)
        }

        @JvmStatic
        fun openWebView(activity: Activity, url: String?, title: String) {
            globalConfig?.appConfig?.openWebView(activity, url, title)
        }

    }
}
