/*
 * Holds the settings the SDK reads at runtime: a channel code, an app name and the host's
 * IAppConfig callbacks.
 */
package com.dream.era.global.api.config

class GlobalConfig {
    @JvmField
    var channelCode: String?=null
    @JvmField
    var appConfig: IAppConfig?=null
    @JvmField
    var appName: String?=null


    class Builder {
        val config: GlobalConfig = GlobalConfig()
    }

}
