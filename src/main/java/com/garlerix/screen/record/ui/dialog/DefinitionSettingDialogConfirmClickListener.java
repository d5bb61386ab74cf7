/*
 * Checks and saves the dialog's selection when confirm is tapped. When the settings manager
 * reports the definition option enabled and no user is logged in, it starts login and stops. When
 * the chosen height is above the device maximum, it shows a warning and stops. Otherwise it stores
 * "height#fps#bitrate", dismisses the dialog and hands a formatted description to the callback.
 */
package com.garlerix.screen.record.ui.dialog;

import android.view.View;

import com.dream.era.common.SharePrefHelper;
import com.dream.era.common.base.ConfirmDialog;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.global.api.GlobalSDK;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.settings.UMVipSettingsManager;
import com.garlerix.screen.record.utils.ScrUtils;

class DefinitionSettingDialogConfirmClickListener implements View.OnClickListener {
    public final DefinitionSettingDialog dialog;


    public DefinitionSettingDialogConfirmClickListener(DefinitionSettingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        boolean vipEnabled = UMVipSettingsManager.getInstance().isEnableDefinitionSettings();
        if (vipEnabled) {
            if (!GlobalSDK.isLogin()) {
                //未登录
                GlobalSDK.login(dialog.context, "settings_custom_definition");
                return;
            }
        }
        int realValue = ScrUtils.getMaxDefinition();
        // A maximum of 0 or less skips this check; for example, a maximum of 1080 with height 1440
        // blocks saving and keeps the dialog open so the user can lower it.
        if (realValue > 0 && realValue < dialog.height) {
            //设置的值超出了最大限制
            String content = String.format(UIUtils.getStringRes(R.string.definition_setting_exceed_content)
                    , dialog.height, realValue).toString();
            new ConfirmDialog(dialog.context, UIUtils.getStringRes(R.string.definition_setting_exceed_title),
                    content, null).show();
            return;
        }
        //保存配置值
        String definitionStr = dialog.height + "#" + dialog.fps + "#" + dialog.bitrate;
        SharePrefHelper.getInstance2().putString("key_definition_custom", definitionStr);
        //关闭弹窗
        dialog.dismiss();
        //设置回调
        if (dialog.callback != null) {
            dialog.callback.onSettingChanged(String.format(UIUtils.getStringRes(R.string.definition_setting_desc)
                    , dialog.height, dialog.fps, dialog.bitrate));
        }
    }
}
