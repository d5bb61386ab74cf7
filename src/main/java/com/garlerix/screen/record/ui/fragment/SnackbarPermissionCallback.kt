/*
 * Handles the result of the camera permission request made while the top snackbar is shown. Both
 * outcomes are forwarded to PermissionTopSnackBarFactory first. A grant then also selects the
 * camera float button and shows the camera float view.
 */
package com.garlerix.screen.record.ui.fragment

import com.garlerix.screen.record.permission.PermissionManager
import com.garlerix.screen.record.permission.PermissionTopSnackBarFactory
import com.garlerix.screen.record.recorder.helper.XBFloatViewManager

/**
 * 申请摄像头权限后的回调
 */
internal class SnackbarPermissionCallback internal constructor(private val listener: SnackbarPermissionListener) :
    PermissionManager.OnRequestPermissionsCallback {
    private val snackbarFactory: PermissionManager.OnRequestPermissionsCallback = PermissionTopSnackBarFactory

    override fun onDenied(s: String) {
        snackbarFactory.onDenied(s)
    }

    override fun onGranted(intentCode: Int) {
        snackbarFactory.onGranted(intentCode)
        listener.clickListener.fragment.cameraFloatButton!!.isSelected = true
        XBFloatViewManager.getInstance().setShowCameraFloatView(true)
    }
}
