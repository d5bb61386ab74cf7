/*
 * Handles the result of the dialog-led camera permission request: a grant selects the camera float
 * button and shows the camera float view; a denial changes nothing.
 */
package com.garlerix.screen.record.ui.fragment

import com.garlerix.screen.record.permission.PermissionManager
import com.garlerix.screen.record.recorder.helper.XBFloatViewManager

internal class RequestCameraResultCallback(private val listener: RequestCameraPermissionCallback) :
    PermissionManager.OnRequestPermissionsCallback {
    override fun onDenied(s: String) {}

    override fun onGranted(intentCode: Int) {
        listener.clickListener.fragment.cameraFloatButton!!.isSelected = true
        XBFloatViewManager.getInstance().setShowCameraFloatView(true)
    }
}
