package com.garlerix.screen.record.ui.dialog

import android.view.View
import android.widget.Toast
import com.dream.era.common.utils.UIUtils
import com.dream.era.common.utils.XBToast
import com.garlerix.screen.record.R
import com.garlerix.screen.record.permission.PermissionManager

/**
 * Handles the overlay-permission request result for GuideMainPermissionDialog.
 */
class GuideMainPermissionDialogOverlayPermissionCallback(val dialog: GuideMainPermissionDialog) : PermissionManager.OnRequestPermissionsCallback {

    override fun onDenied(permission: String) {
        PermissionManager.getInstance().requestPermissions(dialog.activity, arrayOf(permission))
    }

    /**
     * The overlay row is hidden once its request is answered (its settings page is open), and the
     * dialog closes if the other permissions already pass allPermissionsGranted.
     */
    override fun onGranted(requestCode: Int) {
        XBToast.makeToast(dialog.activity, Toast.LENGTH_SHORT, UIUtils.getStringRes(R.string.permission_denied)).show()
        dialog.overlayRow!!.visibility = View.GONE
        if (dialog.allPermissionsGranted()) {
            dialog.dismissIfActive()
        }
    }

}
