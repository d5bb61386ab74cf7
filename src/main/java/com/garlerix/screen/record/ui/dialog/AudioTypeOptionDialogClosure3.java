/*
 * Seek bar listener whose only non-empty method is onProgressChanged; the touch start and stop
 * callbacks do nothing, so only progress updates matter.
 */
package com.garlerix.screen.record.ui.dialog;

import android.widget.SeekBar;

class AudioTypeOptionDialogClosure3 implements SeekBar.OnSeekBarChangeListener {
    AudioTypeOptionDialogClosure3() {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        throw null;
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
