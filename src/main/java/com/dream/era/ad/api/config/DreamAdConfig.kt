/*
 * Mutable settings holder; every field defaults to null except debug, which defaults to false.
 */
package com.dream.era.ad.api.config

class DreamAdConfig {

    var adCodeConfig: IAdCodeConfig? = null
    var debug: Boolean = false
    var appConfig: IAppConfig? = null
    var appId: String? = null

    class Builder {

        /**
         * Builder has no setters, so callers set fields on config directly.
         */
        val config = DreamAdConfig()

    }

}
