package com.garlerix.screen.record.ui;

import android.view.View;

class WatermarkSettingDialog$1 implements android.view.View.OnClickListener {
    public final WatermarkSettingDialog dialog;

    public WatermarkSettingDialog$1(WatermarkSettingDialog watermarkSettingDialog) {
        this.dialog = watermarkSettingDialog;
    }

    @Override
    public final void onClick(View v) {
        // Closes without changing any watermark setting.
        this.dialog.finish();
    }
}
