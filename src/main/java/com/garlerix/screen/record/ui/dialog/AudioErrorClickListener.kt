package com.garlerix.screen.record.ui.dialog

import android.view.View
import com.garlerix.screen.record.recorder.ScrRecorderSDK
import com.garlerix.screen.record.recorder.manager.ScrSettingDataHelper

/**
 * Buttons of [AudioErrorActivityDialog]: 0 close, 1 record once without sound, 2 cancel.
 */
class AudioErrorClickListener(private val dialog: AudioErrorActivityDialog, private val index: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.finish()
        if (index == 1) {
            // The one-shot silent flag: only the next recording goes without audio.
            ScrSettingDataHelper.getInstance().internalAudioEnabled = true
            ScrRecorderSDK.reset()
        }
    }
}
