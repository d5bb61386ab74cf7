/*
 * Handles the cut-start seek bar, whose progress is in whole seconds. It converts the value to
 * milliseconds and clamps cutStartMs to no later than 3000 ms before cutEndMs. It then seeks the
 * video to the new start and refreshes the millisecond progress bar and the three time labels.
 */
package com.garlerix.screen.record.ui;

import com.dream.era.common.utils.DateUtils;

class EditVideoActivityCutStartSeekListener implements android.widget.SeekBar.OnSeekBarChangeListener {

    public final EditVideoActivity activity;

    public EditVideoActivityCutStartSeekListener(EditVideoActivity activity) {
        this.activity = activity;
    }

    public final void onProgressChanged(android.widget.SeekBar seekBar, int i, boolean fromUser) {
        long val = i * 1000;
        long cutEndMs = this.activity.cutEndMs;
        // keep at least 3 seconds between cut start and cut end
        if (val <= cutEndMs - 3000L) {
            this.activity.cutStartMs = i * 1000;
        } else {
            // Example: cutEndMs 20000 and i 18 give 18000, which is past 17000, so cutStartMs
            // becomes 17000 and the bar is set back to 17. A value of exactly 17000 is taken as
            // is.
            this.activity.cutStartMs = cutEndMs - 3000L;
            seekBar.setProgress((int) (this.activity.cutStartMs / 1000));
        }
        this.activity.handlePlayAction(200);
        this.activity.videoView.seekTo((int) this.activity.cutStartMs);
        this.activity.progressSeekBar.setProgress((int) this.activity.cutStartMs);
        this.activity.startTimeText.setText(DateUtils.formatTime(this.activity.cutStartMs));
        this.activity.endTimeText.setText(DateUtils.formatTime(this.activity.cutEndMs));
        this.activity.leftDurationText.setText(DateUtils.formatTime(this.activity.cutEndMs - this.activity.cutStartMs));
    }

    public final void onStartTrackingTouch(android.widget.SeekBar seekBar) {
    }

    public final void onStopTrackingTouch(android.widget.SeekBar seekBar) {
    }
}
