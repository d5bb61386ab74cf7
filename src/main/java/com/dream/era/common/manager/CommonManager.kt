package com.dream.era.common.manager

import android.app.Application
import com.dream.era.common.CommonConfig

/**
 * Des: 应用公共组件管理器
 */
object CommonManager {
    var config: CommonConfig? = null
    /**
     * Nullable Boolean: null and false are different values, so test with == true.
     */
    var initialized: Boolean? = false
    var application: Application? = null
}
