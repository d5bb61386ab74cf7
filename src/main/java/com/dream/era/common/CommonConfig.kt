package com.dream.era.common

/**
 * 描述:应用配置信息
 */
data class CommonConfig(
    var isDebug: Boolean = false,

    /**
     * 确定按钮文字
     */
    var confirmName: String? = null,

    /**
     * 取消按钮文字
     */
    var cancelName: String? = null
)
