/*
 * Maps sample-rate slider progress onto AudioTypeOptionDialog.SAMPLE_RATES; the touch start and
 * stop callbacks are empty.
 */
package com.garlerix.screen.record.ui.dialog;

import android.widget.SeekBar;

class AudioTypeOptionDialogSampleRateSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    AudioTypeOptionDialogSampleRateSeekBarListener() {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int[] sampleRates = AudioTypeOptionDialog.SAMPLE_RATES;
        // 8 is SAMPLE_RATES.length, so only progress 0 to 7 is looked up (progress 5 gives 44100
        // Hz). Higher progress does nothing.
        if (progress < 8) {
            int sampleRate = sampleRates[progress];
            throw null;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
