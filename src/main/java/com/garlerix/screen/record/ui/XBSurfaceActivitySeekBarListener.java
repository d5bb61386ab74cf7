/*
 * Turns user drags on the progress bar into seeks. The player jumps to the bar's position in
 * milliseconds, the current-time label updates at once and the controls are shown again.
 */
package com.garlerix.screen.record.ui;

import android.widget.SeekBar;

final class XBSurfaceActivitySeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final XBSurfaceActivity activity;

    public XBSurfaceActivitySeekBarListener(XBSurfaceActivity activity) {
        super();
        this.activity = activity;
    }

    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress set from code, such as the playback listener's onProgress ticks, arrives with
        // fromUser false. Those updates therefore never seek back into the player.
        if(fromUser) {
            int currentProgress = seekBar.getProgress();
            this.activity.surfaceView.seekTo(currentProgress);
            this.activity.currentTimeText.setText(XBSurfaceActivity.formatTime(this.activity, currentProgress));
            this.activity.showControls();
        }
    }

    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
