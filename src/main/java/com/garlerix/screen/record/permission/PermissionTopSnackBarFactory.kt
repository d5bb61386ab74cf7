/*
 * Keeps the single tip snackbar that PermissionHelper shares. As a permission callback, it
 * dismisses that snackbar on either result, but only while it is shown.
 */
package com.garlerix.screen.record.permission

import com.google.android.material.snackbar.Snackbar

object PermissionTopSnackBarFactory : PermissionManager.OnRequestPermissionsCallback {
    @JvmField
    var snackbar: Snackbar? = null

    @JvmStatic
    fun dismissSnackbar() {
        if (snackbar?.isShown == true) {
            snackbar?.dismiss()
        }
    }

    override fun onDenied(permission: String?) {
        dismissSnackbar()
    }

    override fun onGranted(neededPermissionCount: Int) {
        dismissSnackbar()
    }

}
