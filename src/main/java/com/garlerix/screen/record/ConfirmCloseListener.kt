package com.garlerix.screen.record

import com.dream.era.common.listener.ICallback
import com.dream.era.common.utils.Logger
import com.garlerix.screen.record.utils.ScrUtils

/**
 * The answer to "close the app?" asked when the main screen is opened with close=1.
 */
class ConfirmCloseListener(private val activity: MainActivity) : ICallback {
    override fun onConfirm() {
        Logger.d("MainActivity", "ConfirmCloseListener onConfirm() 关闭App, ${activity.localClassName}")
        ScrUtils.closeApp()
    }

    override fun onCancel() {
    }
}
