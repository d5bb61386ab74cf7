/*
 * Flips the border toggle on click, keeping the activity's flag and the switch's selected state in
 * step before redrawing the preview.
 */
package com.garlerix.screen.record.ui;

import android.view.View;

class WatermarkSettingActivityBorderSwitchClickListener implements android.view.View.OnClickListener {
    public final WatermarkSettingActivity activity;

    public WatermarkSettingActivityBorderSwitchClickListener(WatermarkSettingActivity watermarkSettingActivity) {
        this.activity = watermarkSettingActivity;
    }

    @Override
    public final void onClick(View v) {
        // Reads the clicked view's old selected state, so a selected switch turns the border off.
        this.activity.showBorder = !v.isSelected();
        this.activity.borderSwitch.setSelected(this.activity.showBorder);
        this.activity.refreshPreview();
    }
}
