/*
 * Handles the cut-end seek bar, whose progress is in whole seconds. It converts the value to
 * milliseconds and clamps cutEndMs so it stays at least 3000 ms after cutStartMs. It then seeks
 * the video to the new end and refreshes the millisecond progress bar and the start, end and
 * length labels.
 */
package com.garlerix.screen.record.ui;

import com.dream.era.common.utils.DateUtils;

class EditVideoActivityCutEndSeekListener implements android.widget.SeekBar.OnSeekBarChangeListener {

    public final EditVideoActivity activity;

    public EditVideoActivityCutEndSeekListener(EditVideoActivity activity) {
        this.activity = activity;
    }

    public final void onProgressChanged(android.widget.SeekBar seekBar, int val, boolean fromUser) {
        long endMs = val * 1000;
        long cutStartMs = this.activity.cutStartMs;
        // keep at least 3 seconds between cut start and cut end
        if (endMs < cutStartMs + 3000L) {
            // Example: cutStartMs 10000 and val 11 give 11000, which is below 13000, so cutEndMs
            // becomes 13000 and the bar is pushed back to 13.
            this.activity.cutEndMs = cutStartMs + 3000L;
            seekBar.setProgress((int) (this.activity.cutEndMs / 1000));
        } else {
            this.activity.cutEndMs = val * 1000;
        }
        this.activity.handlePlayAction(200);
        this.activity.videoView.seekTo((int) this.activity.cutEndMs);
        this.activity.progressSeekBar.setProgress((int) this.activity.cutEndMs);
        this.activity.startTimeText.setText(DateUtils.formatTime(this.activity.cutStartMs));
        this.activity.endTimeText.setText(DateUtils.formatTime(this.activity.cutEndMs));
        this.activity.leftDurationText.setText(DateUtils.formatTime(this.activity.cutEndMs - this.activity.cutStartMs));
    }

    public final void onStartTrackingTouch(android.widget.SeekBar seekBar) {
    }

    public final void onStopTrackingTouch(android.widget.SeekBar seekBar) {
    }
}
