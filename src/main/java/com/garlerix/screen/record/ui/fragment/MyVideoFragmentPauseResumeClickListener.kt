/*
 * Sends pause or resume to the recorder, choosing by a flag that the fragment holds.
 */
package com.garlerix.screen.record.ui.fragment

import android.view.View
import com.dream.era.common.listener.DebouncingOnClickListener
import com.garlerix.screen.record.recorder.ScrRecorderSDK

/**
 * Toggles between pausing and resuming the recording.
 */
class MyVideoFragmentPauseResumeClickListener(private val fragment: MyVideoFragment) : DebouncingOnClickListener() {
    override fun doClick(v: View?) {
        // The flag is not changed here. Only MyVideoFragmentStatusChangedTask sets it (true for
        // ordinal 1, false for ordinal 2), so it reflects the last reported status, not the last
        // click.
        if (fragment.isRecordingNotPaused) {
            ScrRecorderSDK.pauseRecording()
        } else {
            ScrRecorderSDK.resumeRecording()
        }
    }
}
