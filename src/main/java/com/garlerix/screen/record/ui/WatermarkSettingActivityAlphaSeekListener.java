/*
 * Turns the alpha seek bar's position into the activity's text opacity and redraws the preview on
 * each change. Touch start and stop are ignored.
 */
package com.garlerix.screen.record.ui;

import android.widget.SeekBar;

class WatermarkSettingActivityAlphaSeekListener implements android.widget.SeekBar.OnSeekBarChangeListener {
    public final WatermarkSettingActivity activity;

    public WatermarkSettingActivityAlphaSeekListener(WatermarkSettingActivity watermarkSettingActivity) {
        this.activity = watermarkSettingActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Divides by 100 in float, so a progress of 50 gives 0.5.
        this.activity.textAlpha = ((float) progress) * 1.0f / ((float) 100);
        this.activity.refreshPreview();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
