package com.garlerix.screen.record.ui.dialog

import com.garlerix.screen.record.permission.PermissionManager
import com.garlerix.screen.record.recorder.helper.XBFloatViewManager

/**
 * Forwards CAMERA request results to PermissionActivityDialog's static callback.
 */
class PermissionActivityDialogCameraPermissionCallback(val dialog: PermissionActivityDialog) : PermissionManager.OnRequestPermissionsCallback {

    override fun onDenied(permission: String) {
        PermissionActivityDialog.callback?.onDenied()
        dialog.finish()
    }

    /**
     * Once the request is answered as granted the camera float view is shown, the callback's
     * onGranted is reported, and the dialog activity finishes.
     */
    override fun onGranted(requestCode: Int) {
        XBFloatViewManager.getInstance().setShowCameraFloatView(true)
        PermissionActivityDialog.callback?.onGranted()
        dialog.finish()
    }

}
