package com.dream.era.ad.api.config

interface IAppConfig {

    /**
     * Nullable, so callers must handle a missing app name.
     */
    fun getAppName(): String?

}
