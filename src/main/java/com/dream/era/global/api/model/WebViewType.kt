package com.dream.era.global.api.model

/**
 * Key passed to IAppConfig.getWebUrl to choose which page to load.
 */
enum class WebViewType {
    // 呼叫
    TYPE_CALL,

    // 隐私政策
    TYPE_PRIVACY_POLICY,

    // 服务协议
    TYPE_SERVICE_AGREEMENT,

    // 反馈
    TYPE_FEEDBACK,

    // 常见问题
    TYPE_COMMON_ISSUE,

    // 修复视频
    TYPE_REPAIR_VIDEO,

    // Finger
    TYPE_FINGER,

    // 反馈邮箱
    TYPE_FEEDBACK_EMAIL

}
