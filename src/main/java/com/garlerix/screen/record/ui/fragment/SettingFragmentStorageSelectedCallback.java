/*
 * Passes the StorageBean chosen in StorageSettingsDialog to the fragment's updateStorageInfo,
 * which shows its name, path and size label. A null bean leaves the labels unchanged.
 */
package com.garlerix.screen.record.ui.fragment;

import com.dream.era.common.utils.Logger;
import com.garlerix.screen.record.feature.storage.StorageBean;
import com.garlerix.screen.record.feature.storage.StorageSettingsDialog;

class SettingFragmentStorageSelectedCallback implements StorageSettingsDialog.IStorageSettingsCallback
{
    public final SettingFragment owner;

    @Override
    public void onStorageSelected(StorageBean bean)
    {
        Logger.d("SettingFragment", "选择点击了存储路径");
        owner.updateStorageInfo(bean);
    }

    public SettingFragmentStorageSelectedCallback(SettingFragment fragment)
    {
        super();
        owner = fragment;
    }
}
