package com.garlerix.screen.record.ui.fragment;

import android.widget.Toast;

import com.dream.era.common.utils.UIUtils;
import com.dream.era.common.utils.XBToast;
import com.garlerix.screen.record.permission.PermissionManager;

/**
 * Requests a permission when asked, and shows a toast when it is refused.
 */
class SettingFragmentClosure6 implements PermissionManager.OnRequestPermissionsCallback
{
    public final SettingFragment owner;

    @Override
    public void onRequest(String permission)
    {
        // Requests only the single permission given.
        PermissionManager.getInstance().requestPermissions(owner.context, new String[]{permission});
    }

    @Override
    public void onRefused(int code)
    {
        XBToast.makeToast(owner.context, Toast.LENGTH_SHORT,
                UIUtils.getStringRes(2131690291)).show();
    }

    public SettingFragmentClosure6(SettingFragment fragment)
    {
        super();
        owner = fragment;
    }
}
