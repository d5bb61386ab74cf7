/*
 * Confirming the notification prompt shown from the camera float button turns the notification
 * setting on, then re-initializes the service notification; cancelling leaves both untouched.
 */
package com.garlerix.screen.record.ui.fragment

import com.dream.era.common.listener.ICallback
import com.garlerix.screen.record.recorder.manager.ScrRecorderManager
import com.garlerix.screen.record.recorder.manager.ScrSettingDataHelper

class EnableNotifyCameraCallback : ICallback {
    override fun onCancel() {}

    override fun onConfirm() {
        //  开启通知栏开关
        ScrSettingDataHelper.getInstance().setNotifyEnabled(true)
        // 重新初始化通知栏
        ScrRecorderManager.getInstance().initServiceNotify()
    }
}
