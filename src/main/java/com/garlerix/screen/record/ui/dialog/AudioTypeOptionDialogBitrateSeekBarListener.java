/*
 * Maps bitrate slider progress onto AudioTypeOptionDialog.BITRATES; the touch start and stop
 * callbacks are empty.
 */
package com.garlerix.screen.record.ui.dialog;

import android.widget.SeekBar;

class AudioTypeOptionDialogBitrateSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    AudioTypeOptionDialogBitrateSeekBarListener() {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        int[] bitrates = AudioTypeOptionDialog.BITRATES;
        // The bound 10 equals BITRATES.length, so only progress 0 to 9 is looked up (progress 4
        // gives 192). Higher progress does nothing.
        if (progress < 10) {
            int bitrate = bitrates[progress];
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
