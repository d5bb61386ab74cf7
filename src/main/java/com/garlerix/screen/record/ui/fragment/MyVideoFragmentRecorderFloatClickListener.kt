/*
 * Handles the float button. With the recorder service running and overlay permission held, it
 * toggles the float view; otherwise it first asks for notifications or for the overlay permission.
 * Three branches, checked in order, decide which happens.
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

/**
 * Toggles the recording float view, asking for the needed permission or notification first.
 */
class MyVideoFragmentRecorderFloatClickListener(private val fragment: MyVideoFragment) : DebouncingOnClickListener() {
    override fun doClick(v: View?) {
        // True while the recorder service has not started. This is tested before permission, so a
        // stopped service always leads to the notification dialog, even when overlay permission is
        // also missing.
        val showEnableNotifySetting = !ScrRecorderManager.getInstance().serviceStarted
        if (XBFloatViewManager.getInstance().hasPermission && !showEnableNotifySetting) {
            // The button's selected state drives the view: it is flipped first and the new value
            // is passed on, so selected true shows the float view.
            fragment.recorderFloatButton.isSelected = !fragment.recorderFloatButton.isSelected
            XBFloatViewManager.getInstance().setShowRecordFloatView(fragment.recorderFloatButton.isSelected)
        } else if (showEnableNotifySetting) {
            Logger.d("MyVideoFragment", "通知关闭了，引导开启通知开关")
            // Confirming runs NotifyCallback, which turns the notification setting on and sets up
            // the service notification.
            val notifyDialog = ConfirmDialog(fragment.activity, UIUtils.getStringRes(R.string.notification_perm_title), UIUtils.getStringRes(R.string.sp_notification_perm_content), NotifyCallback())
            notifyDialog.show()
        } else {
            // Reached only with the service running but no overlay permission; the button and
            // float view are forced off, so the button never stays selected without permission.
            PermissionHelper.tryShowFloatPermission2(fragment.activity)
            fragment.recorderFloatButton.isSelected = false
            XBFloatViewManager.getInstance().setShowRecordFloatView(false)
        }
    }
}
