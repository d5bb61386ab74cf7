package com.dream.era.ad.gm.manager

/**
 * 聚合广告管理管理器
 */
public object GMAdManager {

    /**
     * Volatile so a value set on one thread is seen by others.
     */
    @Volatile
    var initialized: Boolean = false

}
