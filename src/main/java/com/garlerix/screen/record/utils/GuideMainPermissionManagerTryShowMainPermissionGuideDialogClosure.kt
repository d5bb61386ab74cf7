/*
 * Implements the dialog callback with an empty onCancel, so cancelling triggers no action here.
 */
package com.garlerix.screen.record.utils

import com.garlerix.screen.record.ui.dialog.GuideMainPermissionDialog

class GuideMainPermissionManagerTryShowMainPermissionGuideDialogClosure : GuideMainPermissionDialog.ICallback {
    override fun onCancel() {
    }
}
