/*
 * Listener for a splash ad being shown, clicked or dismissed.
 */
package com.dream.era.ad.api

interface SplashAdListener {

    fun onAdDismiss()

    fun onAdShow()

    fun onAdClick()

}
