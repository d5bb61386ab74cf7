package com.dream.era.ad.api.config

import android.view.View
import android.view.ViewGroup

interface IAppConfig {

    /**
     * Nullable, so callers must handle a missing app name.
     */
    fun getAppName(): String?

    /**
     * The splash ad's own slogan, logo and restart hook; 0 or null keeps the ad platform's own.
     */
    fun getSloganResId(): Int = 0

    fun getLogoView(content: ViewGroup?): View? = null

    fun getLogoResId(): Int = 0

    fun onSplashRestart() {
    }

}
