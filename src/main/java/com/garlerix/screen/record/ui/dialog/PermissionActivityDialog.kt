/*
 * Shows a dialog-styled activity that asks for the camera permission, configured through companion
 * fields that are set before it starts. Ok runs the request with
 * PermissionActivityDialogCameraPermissionCallback, and the system result returns in
 * onRequestPermissionsResult, which routes it to the callback held by PermissionManager. Cancel,
 * an outside tap, or the request outcome each report to the static ICallback and finish the
 * activity.
 */
package com.garlerix.screen.record.ui.dialog

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import com.dream.era.common.base.BaseDialogActivity
import com.garlerix.screen.record.R
import com.garlerix.screen.record.permission.PermissionManager
import com.garlerix.screen.record.recorder.helper.XBFloatViewManager
import com.garlerix.screen.record.utils.PermissionUtils

/**
 * Activity + theme dialog 实现权限设置弹窗
 */
class PermissionActivityDialog : BaseDialogActivity() {

    /**
     * Shared static configuration read in initData2. Values stay set for later launches until
     * overwritten, and a null or empty text hides its view.
     */
    companion object {
        var titleText: String? = null
        var tipsText: String? = null
        var okText: String? = null
        var cancelText: String? = null
        var callback: ICallback? = null
        var cancelable = false
    }

    interface ICallback {
        fun onGranted()

        fun onDenied()

        /**
         * 点击背景取消
         */
        fun onDismissed()
    }

    override fun getLayoutResId() = R.layout.dialog_permission

    /**
     * The activity finishes before onDismissed is called, so the callback runs while the activity
     * is already finishing.
     */
    override fun onClickOutside() {
        finish()
        callback?.onDismissed()
    }

    override fun initView() {

    }

    override fun initData2() {
        outsideTouchClose = cancelable
        findViewById<TextView>(R.id.title).let {
            if (titleText.isNullOrEmpty()) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
                it.text = titleText
            }
        }
        findViewById<TextView>(R.id.tips).let {
            if (tipsText.isNullOrEmpty()) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
                it.text = tipsText
            }
        }
        findViewById<TextView>(R.id.ok).let {
            if (okText.isNullOrEmpty()) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
                it.text = okText
                it.setOnClickListener {
                    PermissionManager.getInstance().requestPermissionsWithCallback(this,
                        arrayOf(Manifest.permission.CAMERA), PermissionActivityDialogCameraPermissionCallback(this))
                }
            }
        }
        findViewById<TextView>(R.id.cancel).let {
            if (cancelText.isNullOrEmpty()) {
                it.visibility = View.GONE
            } else {
                it.visibility = View.VISIBLE
                it.text = cancelText
                it.setOnClickListener {
                    // Cancelling still turns the camera float view on before it reports onDenied.
                    XBFloatViewManager.getInstance().setShowCameraFloatView(true)
                    callback?.onDenied()
                    finish()
                }
            }
        }
    }

    override fun overridePendingTransition(enterAnim: Int, exitAnim: Int) {
        super.overridePendingTransition(R.anim.dialog_enter_top, R.anim.dialog_exit_top)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // PermissionUtils handles the result first. The callback dispatch below needs non-empty
        // arrays of equal length, so an empty result, as from an interrupted request, reports
        // nothing.
        PermissionUtils.handlePermissionResult(this, requestCode, grantResults)

        if (grantResults.isNotEmpty() && permissions.isNotEmpty() && permissions.size == grantResults.size) {
            // The first non-granted entry decides the outcome: [CAMERA] with [DENIED] gives index
            // 0 and onDenied(CAMERA); [GRANTED] gives -1 and onGranted(requestCode).
            val index = grantResults.indexOfFirst { it != PackageManager.PERMISSION_GRANTED }
            val manager = PermissionManager.getInstance()
            // Returns without reporting when no callback reference is held or it has been cleared.
            val ref = manager.callbackRef ?: return
            val requestCallback = ref.get() as PermissionManager.OnRequestPermissionsCallback? ?: return
            if (index >= 0) {
                requestCallback.onDenied(permissions[index])
            } else {
                requestCallback.onGranted(requestCode)
            }
            // Clearing the reference keeps a later result from reaching the same callback again.
            manager.callbackRef?.clear()
        }

    }

}
