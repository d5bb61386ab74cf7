/*
 * Ad code config that returns an empty string rather than null.
 */
package com.dream.era.ad.api.empty

import com.dream.era.ad.api.config.IAdCodeConfig

class EmptyAdCodeConfig : IAdCodeConfig {
    override fun getAdCode(): String? {
        return ""
    }

}
