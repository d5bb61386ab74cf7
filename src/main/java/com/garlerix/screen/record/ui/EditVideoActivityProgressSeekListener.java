/*
 * Lets the user scrub playback. Only user drags seek the video to the bar's millisecond progress
 * and update the current-time label, so setProgress calls made in code never trigger a seek here.
 */
package com.garlerix.screen.record.ui;

import android.text.TextUtils;
import android.widget.TextView;

import com.dream.era.common.utils.DateUtils;

class EditVideoActivityProgressSeekListener implements android.widget.SeekBar.OnSeekBarChangeListener {

    public final EditVideoActivity activity;

    public EditVideoActivityProgressSeekListener(EditVideoActivity activity) {
        this.activity = activity;
    }

    public final void onProgressChanged(android.widget.SeekBar seekBar, int i, boolean fromUser) {
        if (!fromUser) {
            return;
        } else {
            int progress = seekBar.getProgress();
            this.activity.videoView.seekTo(progress);
            TextView textView = this.activity.currentTimeText;
            String s = DateUtils.formatTime(progress);
            // An empty formatted string falls back to "00:00", so the label is never left blank.
            if (TextUtils.isEmpty(s)) {
                s = "00:00";
            }
            textView.setText(s);
        }
    }

    public final void onStartTrackingTouch(android.widget.SeekBar seekBar) {
    }

    public final void onStopTrackingTouch(android.widget.SeekBar seekBar) {
    }
}
