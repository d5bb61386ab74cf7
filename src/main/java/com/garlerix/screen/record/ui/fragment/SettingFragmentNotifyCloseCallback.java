/*
 * On confirm, turns off the fragment's notify switch, saves that state through
 * ScrSettingDataHelper.setNotifyEnabled, and shows a toast. Cancel leaves everything as it was.
 */
package com.garlerix.screen.record.ui.fragment;

import android.widget.Toast;

import com.dream.era.common.listener.ICallback;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.common.utils.XBToast;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.recorder.manager.ScrSettingDataHelper;

class SettingFragmentNotifyCloseCallback implements ICallback
{
    public final SettingFragment owner;

    @Override
    public void onCancel()
    {
    }

    @Override
    public void onConfirm()
    {
        owner.ivNotify.setSelected(false);
        // The saved value is read back from the view that was just deselected, so it is always
        // false and the switch and the setting match.
        ScrSettingDataHelper.getInstance().setNotifyEnabled(owner.ivNotify.isSelected());
        XBToast.makeToast(owner.activity, Toast.LENGTH_SHORT,
                UIUtils.getStringRes(R.string.setting_notify_closed)).show();
    }

    public SettingFragmentNotifyCloseCallback(SettingFragment fragment)
    {
        super();
        owner = fragment;
    }
}
