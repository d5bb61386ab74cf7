/*
 * Keeps two volatile flags, SDK readiness and debug mode, visible across threads.
 */
package com.dream.era.global.cn

object GlobalCnManager  {
    @Volatile
    var sdkReady = false

    @Volatile
    var debugMode = false

}
