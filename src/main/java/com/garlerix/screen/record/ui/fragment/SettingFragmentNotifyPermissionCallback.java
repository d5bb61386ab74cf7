/*
 * Permission result listener for the settings page. Each denial starts a new PermissionManager
 * request for that one permission, and a grant shows a toast.
 */
package com.garlerix.screen.record.ui.fragment;

import android.widget.Toast;

import com.dream.era.common.utils.UIUtils;
import com.dream.era.common.utils.XBToast;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.permission.PermissionManager;

/**
 * Asks once more for a refused permission, and shows a toast once it is granted.
 */
class SettingFragmentNotifyPermissionCallback implements PermissionManager.OnRequestPermissionsCallback
{
    public final SettingFragment owner;

    @Override
    public void onDenied(String permission)
    {
        // The new request is sent without a callback, so this listener does not receive its
        // result.
        PermissionManager.getInstance().requestPermissions(owner.activity, new String[]{permission});
    }

    @Override
    public void onGranted(int code)
    {
        // The request code is not checked; every grant shows the same toast.
        XBToast.makeToast(owner.activity, Toast.LENGTH_SHORT,
                UIUtils.getStringRes(R.string.setting_permission_granted)).show();
    }

    public SettingFragmentNotifyPermissionCallback(SettingFragment fragment)
    {
        super();
        owner = fragment;
    }
}
