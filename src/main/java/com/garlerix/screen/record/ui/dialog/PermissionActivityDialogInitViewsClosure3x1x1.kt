package com.garlerix.screen.record.ui.dialog

import com.garlerix.screen.record.permission.PermissionManager
import com.garlerix.screen.record.recorder.helper.XBFloatViewManager

/**
 * Forwards CAMERA request results to PermissionActivityDialog's static callback.
 */
class PermissionActivityDialogInitViewsClosure3x1x1(val dialog: PermissionActivityDialog) : PermissionManager.OnRequestPermissionsCallback {

    override fun onPermissionGranted(permission: String) {
        PermissionActivityDialog.callback?.onGranted()
    }

    /**
     * On denial the camera float view is shown, the denial is reported, and the dialog activity
     * finishes.
     */
    override fun onPermissionDenied(requestCode: Int) {
        XBFloatViewManager.getInstance().setShowCameraFloatView(true)
        PermissionActivityDialog.callback?.onDenied()
        dialog.finish()
    }

}
