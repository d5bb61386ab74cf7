/*
 * Receives the result of TTAdSdk.start and only logs it; on success it also logs whether the SDK
 * reports itself ready.
 */
package com.dream.era.ad.gm.manager

import com.bytedance.sdk.openadsdk.TTAdSdk
import com.dream.era.common.utils.Logger

/**
 * 描述:穿山甲SDK初始化回调
 */
internal class CsjInitCallback : TTAdSdk.Callback {
    override fun fail(code: Int, msg: String?) {
        Logger.d("GMAdManager", "fail() 初始化穿山甲广告失败：code: $code, error: $msg")
    }

    override fun success() {
        Logger.d("GMAdManager", "success() 初始化穿山甲广告成功; " +
                "isSdkReady: ${TTAdSdk.isSdkReady()}")
    }
}
