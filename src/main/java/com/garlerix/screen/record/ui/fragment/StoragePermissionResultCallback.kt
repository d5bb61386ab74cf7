/*
 * Handles the result of the storage and audio permission request. A denial passes the denied
 * permission to the manager's denied-permission handling. A grant shows a toast asking the user to
 * restart the app to refresh the video list, then sets the status text to the no-videos message.
 */
package com.garlerix.screen.record.ui.fragment

import android.widget.Toast

import com.dream.era.common.utils.UIUtils
import com.dream.era.common.utils.XBToast
import com.garlerix.screen.record.R
import com.garlerix.screen.record.permission.PermissionManager

/**
 * 申请读写权限的弹窗的回调
 */
internal class StoragePermissionResultCallback(private val listener: MyVideoFragmentStoragePermissionClickListener) :
    PermissionManager.OnRequestPermissionsCallback {
    override fun onDenied(s: String) {
        PermissionManager.getInstance().handleDeniedPermissions(listener.fragment.activity, arrayOf(s))
    }

    override fun onGranted(intentCode: Int) {
        XBToast.makeToast(
            listener.fragment.activity,
            Toast.LENGTH_SHORT,
            UIUtils.getStringRes(R.string.restart_app_refresh_video_list_tips)
        ).show()
        listener.fragment.permissionStatusText.text =
            listener.fragment.activity.resources.getString(R.string.not_find_video_status)
    }
}
