/*
 * Supplies the ad code string, which may be null.
 */
package com.dream.era.ad.api.config

interface IAdCodeConfig {

    fun getAdCode(): String?

}
