package com.garlerix.screen.record.ui.fragment

import com.dream.era.common.listener.ICallback
import com.garlerix.screen.record.recorder.ScrRecorderSDK
import com.garlerix.screen.record.utils.XBEventUtils

/**
 * Starts recording when the float permission guide is dismissed.
 */
class StartRecordCallback : ICallback {
    /**
     * Dismissing the guide runs the same reset and "xb_start" log as a direct tap on start.
     */
    override fun onCancel() {
        ScrRecorderSDK.reset()
        XBEventUtils.logButtonClick(-1, "xb_start", "MyVideoFragment")
    }
    override fun onConfirm() {}
}
