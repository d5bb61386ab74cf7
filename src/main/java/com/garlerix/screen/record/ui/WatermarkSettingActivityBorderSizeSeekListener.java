/*
 * Copies the border-size seek bar's position straight into the activity and redraws the preview on
 * every change. Touch start and stop do nothing.
 */
package com.garlerix.screen.record.ui;

import android.widget.SeekBar;

class WatermarkSettingActivityBorderSizeSeekListener implements android.widget.SeekBar.OnSeekBarChangeListener {
    public final WatermarkSettingActivity activity;

    public WatermarkSettingActivityBorderSizeSeekListener(WatermarkSettingActivity watermarkSettingActivity) {
        this.activity = watermarkSettingActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The raw progress is used unscaled, so a progress of 8 gives a border size of 8.
        this.activity.borderSize = progress;
        this.activity.refreshPreview();
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
