/*
 * Receives the color picked in the color selector, stores it as the activity's text color and
 * redraws the preview.
 */
package com.garlerix.screen.record.ui;

import com.dream.era.common.utils.Logger;
import com.garlerix.screen.record.ui.view.ColorSelectorView;

class WatermarkSettingActivityColorSelectListener implements ColorSelectorView.ISelectColorListener {
    public final WatermarkSettingActivity activity;

    public WatermarkSettingActivityColorSelectListener(WatermarkSettingActivity watermarkSettingActivity) {
        this.activity = watermarkSettingActivity;
    }

    @Override
    public final void onColorSelected(String color) {
        Logger.d("WatermarkSettingActivity", "onSelected() 选中颜色");
        // Stored as the unparsed string the selector passed.
        this.activity.textColor = color;
        this.activity.refreshPreview();
    }
}
