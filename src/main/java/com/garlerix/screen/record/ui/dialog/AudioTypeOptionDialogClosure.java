/*
 * Debounced click handler for the audio type dialog. It holds no state and reads only the shared
 * SAMPLE_RATES table.
 */
package com.garlerix.screen.record.ui.dialog;

import android.view.View;

import com.dream.era.common.listener.DebouncingOnClickListener;

class AudioTypeOptionDialogClosure extends DebouncingOnClickListener {
    AudioTypeOptionDialogClosure() {
    }

    @Override
    public final void doClick(View view) {
        int[] sampleRates = AudioTypeOptionDialog.SAMPLE_RATES;
        throw null;
    }
}
