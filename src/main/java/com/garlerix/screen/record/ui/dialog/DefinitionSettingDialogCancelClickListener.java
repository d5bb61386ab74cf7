/*
 * On cancel, dismisses the dialog and, when a callback is set, reloads the saved settings and
 * reports them, so unsaved seek bar moves never reach the callback.
 */
package com.garlerix.screen.record.ui.dialog;

import android.view.View;

import com.dream.era.common.utils.UIUtils;
import com.garlerix.screen.record.R;

class DefinitionSettingDialogCancelClickListener implements View.OnClickListener {


    public final DefinitionSettingDialog dialog;

    public DefinitionSettingDialogCancelClickListener(DefinitionSettingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        //设置回调
        if (dialog.callback != null) {
            // Reloading overwrites height, fps and bitrate with the stored values, so the
            // description matches what is saved rather than what was dragged.
            dialog.loadSettings();
            String definitionStr = String.format(UIUtils.getStringRes(R.string.definition_setting_desc)
                    , dialog.height, dialog.fps, dialog.bitrate);
            dialog.callback.onSettingChanged(definitionStr);
        }
    }
}
