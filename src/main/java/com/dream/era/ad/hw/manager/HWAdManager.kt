package com.dream.era.ad.hw.manager

object HWAdManager {
    /**
     * Volatile so a flag set on one thread is seen by others.
     */
    @JvmField
    @Volatile
    var initialized = false
}
