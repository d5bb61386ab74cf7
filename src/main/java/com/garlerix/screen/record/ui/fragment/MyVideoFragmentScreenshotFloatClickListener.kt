/*
 * Toggles the screenshot float view from the fragment's screenshot button. The notification check
 * comes first: if the recorder service is not started, a confirm dialog asks the user to enable
 * notifications and nothing else changes. Otherwise, without float-window permission, the
 * permission prompt is shown and the button is forced to unselected; with permission, the button's
 * selected state flips. In both of those cases the final selected state is passed to the float
 * view manager, keeping the button and the manager in step.
 */
package com.garlerix.screen.record.ui.fragment

import android.view.View

import com.dream.era.common.base.ConfirmDialog
import com.dream.era.common.listener.DebouncingOnClickListener
import com.dream.era.common.utils.Logger
import com.dream.era.common.utils.UIUtils
import com.garlerix.screen.record.R
import com.garlerix.screen.record.permission.PermissionHelper
import com.garlerix.screen.record.recorder.helper.XBFloatViewManager
import com.garlerix.screen.record.recorder.manager.ScrRecorderManager

class MyVideoFragmentScreenshotFloatClickListener(private val fragment: MyVideoFragment) : DebouncingOnClickListener() {
    override fun doClick(v: View) {
        val showEnableNotifySetting = !ScrRecorderManager.getInstance().serviceStarted
        if (!XBFloatViewManager.getInstance().hasPermission
            || showEnableNotifySetting
        ) {
            if (showEnableNotifySetting) {
                Logger.d(
                    "MyVideoFragment",
                    "通知关闭了，引导开启通知开关"
                )
                ConfirmDialog(
                    fragment.activity,
                    UIUtils.getStringRes(R.string.permission_dialog_float_screenshot_title),
                    UIUtils.getStringRes(R.string.permission_dialog_need_notify),
                    EnableNotifyCallback()
                ).show()
                return
            }
            PermissionHelper.tryShowFloatPermission2(fragment.activity)
            fragment.screenshotFloatButton!!.isSelected = false
        } else {
            fragment.screenshotFloatButton!!.let {
                it.isSelected = !it.isSelected
            }
        }
        XBFloatViewManager.getInstance().setShowScreenshotFloatView(fragment.screenshotFloatButton!!.isSelected)
    }
}
