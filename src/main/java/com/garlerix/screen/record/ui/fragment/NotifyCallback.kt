/*
 * Confirm-dialog callback that turns the notification setting on and then has the recorder manager
 * set up its service notification; cancelling does nothing.
 */
package com.garlerix.screen.record.ui.fragment

import com.dream.era.common.listener.ICallback
import com.garlerix.screen.record.recorder.manager.ScrRecorderManager
import com.garlerix.screen.record.recorder.manager.ScrSettingDataHelper

/**
 * Enables the notification setting once the user confirms.
 */
class NotifyCallback : ICallback {
    override fun onCancel() {}
    override fun onConfirm() {
        // The setting is saved first, so initServiceNotify runs with it already on.
        ScrSettingDataHelper.getInstance().notifyEnabled = true
        ScrRecorderManager.getInstance().initServiceNotify()
    }
}
