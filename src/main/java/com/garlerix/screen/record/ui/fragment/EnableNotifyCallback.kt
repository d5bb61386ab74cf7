/*
 * Confirming the notification prompt shown from the screenshot float button turns the notification
 * setting on, then re-initializes the service notification; cancelling leaves both untouched.
 */
package com.garlerix.screen.record.ui.fragment

import com.dream.era.common.listener.ICallback
import com.garlerix.screen.record.recorder.manager.ScrRecorderManager
import com.garlerix.screen.record.recorder.manager.ScrSettingDataHelper

/**
 * 打开通知栏的弹窗的回调
 */
class EnableNotifyCallback : ICallback {
    override fun onCancel() {}

    override fun onConfirm() {
        // 开启通知栏开关
        ScrSettingDataHelper.getInstance().setNotifyEnabled(true)
        // 重新初始化通知栏
        ScrRecorderManager.getInstance().initServiceNotify()
    }
}
