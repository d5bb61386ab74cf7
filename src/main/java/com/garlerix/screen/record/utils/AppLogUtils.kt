/*
 * Forwards a named event and its parameter map to the global SDK with the application context;
 * null or empty names are dropped, and nothing is sent when getGlobalSdkApi returns null.
 */
package com.garlerix.screen.record.utils

import android.text.TextUtils
import com.dream.era.global.api.manager.DependManager
import com.garlerix.screen.record.app.XBApplication

object AppLogUtils {

    @JvmStatic
    fun logEvent(eventName : String?, map: HashMap<String, Any>) {
        if (TextUtils.isEmpty(eventName)){
            return
        }
        DependManager.getGlobalSdkApi()?.onEventObject(XBApplication.getInstance().applicationContext, eventName,map)
    }
}
