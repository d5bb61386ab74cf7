package com.dream.era.global.api.config

class GlobalConfig {
    var channelCode: String?=null
    var appConfig: IAppConfig?=null
    var appName: String?=null


    /**
     * Holds a new GlobalConfig that is created together with each builder.
     */
    class Builder {
        val config: GlobalConfig = GlobalConfig()
    }

}
