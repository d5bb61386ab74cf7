/*
 * A Runnable that shows a short toast saying the app is already at the latest version. It uses the
 * owning fragment's activity, read at the moment the Runnable runs.
 */
package com.garlerix.screen.record.ui.fragment;

import android.widget.Toast;

import com.dream.era.common.utils.UIUtils;
import com.dream.era.common.utils.XBToast;
import com.garlerix.screen.record.R;

class SettingFragmentLatestVersionToastRunnable
        implements Runnable
{
    public final SettingFragment owner;

    @Override
    public void run()
    {
        XBToast.makeToast(owner.activity, Toast.LENGTH_SHORT,
                UIUtils.getStringRes(R.string.setting_update_latest)).show();
    }

    public SettingFragmentLatestVersionToastRunnable(SettingFragment fragment)
    {
        super();
        owner = fragment;
    }
}
