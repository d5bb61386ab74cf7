/*
 * Closes the watermark dialog when its close button is tapped, without changing the watermark
 * state.
 */
package com.garlerix.screen.record.ui;

import android.view.View;

class WatermarkSettingDialogCloseClickListener implements android.view.View.OnClickListener {
    public final WatermarkSettingDialog dialog;

    public WatermarkSettingDialogCloseClickListener(WatermarkSettingDialog watermarkSettingDialog) {
        this.dialog = watermarkSettingDialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.finish();
    }
}
