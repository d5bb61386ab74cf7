/*
 * Opens the full watermark settings screen from the dialog, passing whether the watermark manager
 * is enabled, then closes the dialog.
 */
package com.garlerix.screen.record.ui;

import android.content.Intent;
import android.view.View;

import com.dream.era.common.base.BaseDialogActivity;
import com.garlerix.screen.record.recorder.helper.WatermarkManager;

class WatermarkSettingDialogSettingsClickListener implements android.view.View.OnClickListener {
    public final WatermarkSettingDialog dialog;

    public WatermarkSettingDialogSettingsClickListener(WatermarkSettingDialog watermarkSettingDialog) {
        this.dialog = watermarkSettingDialog;
    }

    @Override
    public final void onClick(View v) {
        BaseDialogActivity baseDialogActivity = this.dialog;
        boolean enabled = WatermarkManager.getInstance().enabled;
        Intent intent = new Intent(baseDialogActivity, WatermarkSettingActivity.class);
        // FLAG_ACTIVITY_NEW_TASK puts the settings screen in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The manager's enabled flag is read at click time and sent under the use-history key.
        intent.putExtra("key_intent_use_history", enabled);
        baseDialogActivity.startActivity(intent);
        // Finishing after startActivity leaves only the settings screen open.
        this.dialog.finish();
    }
}
