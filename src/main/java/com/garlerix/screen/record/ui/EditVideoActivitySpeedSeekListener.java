/*
 * Maps the speed seek bar position to a playback speed. It shows the speed through the
 * edit_video_play_speed format string and applies it to the video view when one exists.
 */
package com.garlerix.screen.record.ui;

import com.dream.era.common.utils.FileUtils;
import com.dream.era.common.utils.UIUtils;
import com.garlerix.screen.record.R;

class EditVideoActivitySpeedSeekListener implements android.widget.SeekBar.OnSeekBarChangeListener {

    public final EditVideoActivity activity;

    public EditVideoActivitySpeedSeekListener(EditVideoActivity activity) {
        this.activity = activity;
    }

    public final void onProgressChanged(android.widget.SeekBar seekBar, int val, boolean fromUser) {
        // Positions 0 to 15 step by 0.25 from 0.25x: 0 gives 0.25, 3 gives 1.0 and 15 gives 4.0.
        // Above 15 each step adds a whole 1.0, so 16 gives 5.0 and 17 gives 6.0.
        if (val > 15) {
            this.activity.playSpeed = 4.0F + (val - 15) * 1.0F;
        } else {
            this.activity.playSpeed = (float) (0.25F * val + 0.25);
        }

        String string = String.format(UIUtils.getStringRes(R.string.edit_video_play_speed), new Object[]{FileUtils.formatFloat(this.activity.playSpeed)});
        this.activity.speedText.setText(string);

        if (this.activity.videoView != null) {
            this.activity.videoView.setPlaySpeed(this.activity.playSpeed);
        }
    }

    public final void onStartTrackingTouch(android.widget.SeekBar seekBar) {
    }

    public final void onStopTrackingTouch(android.widget.SeekBar seekBar) {
    }
}
