/*
 * Confirm callback of the camera permission dialog: confirming requests camera permission, with
 * RequestCameraResultCallback handling the outcome; cancelling does nothing.
 */
package com.garlerix.screen.record.ui.fragment

import com.dream.era.common.listener.ICallback
import com.garlerix.screen.record.permission.PermissionHelper

/**
 * 请求摄像头权限的弹窗
 */
internal class RequestCameraPermissionCallback(val clickListener: MyVideoFragmentCameraFloatClickListener) : ICallback {
    override fun onCancel() {}

    override fun onConfirm() {
        PermissionHelper.requestCameraPermission(
            clickListener.fragment.activity,
            RequestCameraResultCallback(this)
        )
    }
}
