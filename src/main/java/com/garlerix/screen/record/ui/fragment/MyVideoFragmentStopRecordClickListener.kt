/*
 * Stops the recorder when the stop button is clicked and logs the click; unlike the other
 * listeners here, it needs no fragment reference.
 */
package com.garlerix.screen.record.ui.fragment

import android.view.View
import com.dream.era.common.listener.DebouncingOnClickListener
import com.garlerix.screen.record.recorder.ScrRecorderSDK
import com.garlerix.screen.record.utils.XBEventUtils

/**
 * Stops recording.
 */
class MyVideoFragmentStopRecordClickListener : DebouncingOnClickListener() {
    override fun doClick(v: View?) {
        ScrRecorderSDK.stopRecording()
        XBEventUtils.logButtonClick(-1, "xb_stop", "MyVideoFragment")
    }
}
