/*
 * Handles taps on the camera float button and gates the camera float view behind three checks in
 * this order: recorder service started, float-window permission, camera permission. A stopped
 * service shows a notification prompt whose confirm goes to the camera notify callback. A missing
 * float permission opens the float permission prompt and turns the view off. When both are in
 * place, a selected button is simply turned off. An unselected button is turned on at once if
 * camera permission is held; otherwise it is turned on only after a permission request whose
 * callbacks select it.
 */
package com.garlerix.screen.record.ui.fragment

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView

import com.dream.era.common.base.ConfirmDialog
import com.dream.era.common.listener.DebouncingOnClickListener
import com.dream.era.common.utils.Logger
import com.dream.era.common.utils.UIUtils
import com.google.android.material.snackbar.Snackbar
import com.garlerix.screen.record.R
import com.garlerix.screen.record.permission.PermissionHelper
import com.garlerix.screen.record.permission.PermissionTopSnackBarFactory
import com.garlerix.screen.record.recorder.helper.XBFloatViewManager
import com.garlerix.screen.record.recorder.manager.ScrRecorderManager

class MyVideoFragmentCameraFloatClickListener(val fragment: MyVideoFragment) : DebouncingOnClickListener() {
    override fun doClick(v: View) {
        val showEnableNotifySetting = !ScrRecorderManager.getInstance().serviceStarted
        if (!XBFloatViewManager.getInstance().hasPermission
            || showEnableNotifySetting
        ) {
            // Float permission is missing but the service runs, so float permission is requested
            // and both the button and the view are forced off.
            if (!showEnableNotifySetting) {
                PermissionHelper.tryShowFloatPermission2(fragment.activity)
                fragment.cameraFloatButton!!.isSelected = false
                XBFloatViewManager.getInstance().setShowCameraFloatView(false)
                return
            }

            Logger.d(
                "MyVideoFragment",
                "通知关闭了，引导开启通知开关"
            )
            ConfirmDialog(
                fragment.activity,
                UIUtils.getStringRes(R.string.permission_dialog_float_screenshot_title),
                UIUtils.getStringRes(R.string.permission_dialog_need_notify),
                EnableNotifyCameraCallback()
            ).show()
            return
        } else {
            // Turning the view off needs no camera permission, so a selected button just flips to
            // unselected and the manager is told.
            if (fragment.cameraFloatButton!!.isSelected) {
                fragment.cameraFloatButton!!.let {
                    it.isSelected = !it.isSelected
                }
                XBFloatViewManager.getInstance()
                    .setShowCameraFloatView(fragment.cameraFloatButton!!.isSelected)
                return
            }
            if (PermissionHelper.checkCameraPermission2(fragment.activity)) {
                fragment.cameraFloatButton!!.isSelected = true
                XBFloatViewManager.getInstance().setShowCameraFloatView(true)
                return
            } else if (fragment.activity is AppCompatActivity) {
                val activity = fragment.activity as AppCompatActivity
                val title: String = UIUtils.getStringRes(R.string.permission_camera_tips_title)
                val tips: String = UIUtils.getStringRes(R.string.permission_camera_tips_contents)
                val listener = SnackbarPermissionListener(this)
                PermissionTopSnackBarFactory.dismissSnackbar()
                var snackbar: Snackbar? = null
                // 在页面顶部展示权限说明
                try {
                    snackbar = Snackbar.make(
                        activity.findViewById<ViewGroup>(android.R.id.content),
                        UIUtils.getStringRes(R.string.confirm_dialog_cancel),
                        Snackbar.LENGTH_INDEFINITE
                    )
                    // The stock snackbar background, padding, action and text are hidden so only
                    // the custom content shows.
                    val layout: Snackbar.SnackbarLayout = snackbar.view as Snackbar.SnackbarLayout
                    layout.setBackgroundColor(Color.TRANSPARENT)
                    layout.setPadding(0, 0, 0, 0)
                    val button: View = layout.findViewById(R.id.snackbar_action)
                    button.visibility = View.INVISIBLE
                    val title_tv: View = layout.findViewById(R.id.snackbar_text)
                    title_tv.visibility = View.INVISIBLE
                    val customView: View =
                        LayoutInflater.from(activity).inflate(R.layout.layout_float_snackbar, layout)
                    val title_tv2: AppCompatTextView = customView.findViewById(R.id.title_text_view)
                    title_tv2.text = title
                    val tip_tv: AppCompatTextView = customView.findViewById(R.id.tips_text_view)
                    tip_tv.text = tips
                    // Inflating with a root attaches the layout and returns that root, so
                    // customView is the snackbar layout itself; these params make the snackbar
                    // view full width and centered horizontally.
                    val params = customView.layoutParams as FrameLayout.LayoutParams
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT
                    params.gravity = Gravity.CENTER_HORIZONTAL
                    val tintColor: ColorStateList = ColorStateList.valueOf(Color.TRANSPARENT)
                    snackbar.view.backgroundTintList = tintColor
                } catch (e: Throwable) {
                    e.printStackTrace()
                    snackbar = null
                }
                PermissionTopSnackBarFactory.snackbar = snackbar
                snackbar?.show()
                // Results are passed to the snackbar factory first; on grant, the callback also
                // selects the button and shows the camera float view.
                PermissionHelper.requestCameraPermission(
                    listener.clickListener.fragment.activity,
                    SnackbarPermissionCallback(listener)
                )
            } else {
                // Confirming this dialog starts the camera request through
                // RequestCameraPermissionCallback.
                ConfirmDialog(
                    fragment.activity,
                    UIUtils.getStringRes(R.string.permission_dialog_runtime_title),
                    UIUtils.getStringRes(R.string.permission_camera_tips),
                    RequestCameraPermissionCallback(this)
                ).show()
            }
        }
    }
}
