/*
 * Debounced click handler that writes a debug log line under the AudioTypeOptionDialog tag when
 * tapped.
 */
package com.garlerix.screen.record.ui.dialog;

import android.view.View;

import com.dream.era.common.listener.DebouncingOnClickListener;
import com.dream.era.common.utils.Logger;

class AudioTypeOptionDialogAudioAdClickListener extends DebouncingOnClickListener {
    AudioTypeOptionDialogAudioAdClickListener() {
    }

    @Override
    public final void doClick(View view) {
        // The tag matches the dialog's name, so these clicks can be filtered in the log with the
        // dialog's other output.
        Logger.d("AudioTypeOptionDialog", "mRlAudioAd click() \u53bb\u5f80\u5f55\u97f3\u8fbe\u4eba APP");
        int[] sampleRates = AudioTypeOptionDialog.SAMPLE_RATES;
        throw null;
    }
}
