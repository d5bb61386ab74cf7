/*
 * Process-wide holder of shared config and application; plain nullable fields with no
 * synchronization, set by callers.
 */
package com.dream.era.common.manager

import android.app.Application
import com.dream.era.common.CommonConfig

/**
 * Des: 应用公共组件管理器
 */
object CommonManager {
    @JvmField
    var config: CommonConfig? = null
    @JvmField
    var initialized: Boolean? = false
    @JvmField
    var application: Application? = null
}
