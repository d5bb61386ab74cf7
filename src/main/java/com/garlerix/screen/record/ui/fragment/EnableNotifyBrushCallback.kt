/*
 * Confirming the notification prompt shown from the brush float button turns the notification
 * setting on, then re-initializes the service notification; cancelling does nothing.
 */
package com.garlerix.screen.record.ui.fragment

import com.dream.era.common.listener.ICallback
import com.garlerix.screen.record.recorder.manager.ScrRecorderManager
import com.garlerix.screen.record.recorder.manager.ScrSettingDataHelper

/**
 * 打开通知栏的弹窗的回调
 */
class EnableNotifyBrushCallback : ICallback {
    override fun onCancel() {}

    override fun onConfirm() {
        ScrSettingDataHelper.getInstance().setNotifyEnabled(true)
        ScrRecorderManager.getInstance().initServiceNotify()
    }
}
