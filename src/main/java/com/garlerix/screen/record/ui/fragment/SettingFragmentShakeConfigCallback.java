/*
 * On confirm, reads shakeEnabled again and sets the fragment's shake label to on or off. This is
 * the same expression onVisible uses, so both places show the same text.
 */
package com.garlerix.screen.record.ui.fragment;

import com.dream.era.common.listener.ICallback;
import com.dream.era.common.utils.UIUtils;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.recorder.manager.ScrSettingDataHelper;

class SettingFragmentShakeConfigCallback implements ICallback
{
    public final SettingFragment owner;

    @Override
    public void onCancel()
    {
    }

    @Override
    public void onConfirm()
    {
        // The setting is read when confirm runs, so the label shows whatever value the dialog
        // saved.
        owner.tvShake.setText(UIUtils.getStringRes(
                ScrSettingDataHelper.getInstance().shakeEnabled
                        ? R.string.setting_switch_on : R.string.setting_switch_off));
    }

    public SettingFragmentShakeConfigCallback(SettingFragment fragment)
    {
        super();
        owner = fragment;
    }
}
