/*
 * Handles the start button. It hides the guide tip for good, then either shows the float
 * permission guide once or runs the recorder reset and logging directly.
 */
package com.garlerix.screen.record.ui.fragment

import android.view.View
import android.view.ViewGroup
import com.dream.era.common.listener.DebouncingOnClickListener
import com.garlerix.screen.record.permission.FloatPermissionUtils
import com.garlerix.screen.record.permission.PermissionHelper
import com.garlerix.screen.record.recorder.ScrRecorderSDK
import com.garlerix.screen.record.ui.dialog.FloatPermissionGuideDialog
import com.garlerix.screen.record.ui.helper.SRCTipHelper
import com.garlerix.screen.record.utils.XBEventUtils

/**
 * Starts recording, showing the float permission guide once when it is missing.
 */
class MyVideoFragmentStartRecordClickListener(private val fragment: MyVideoFragment) : DebouncingOnClickListener() {
    override fun doClick(v: View?) {
        val tipLayout: ViewGroup? = fragment.srcTipLayout
        // Setting dismissed makes every later SRCTipHelper.show call return at once, so the tip
        // does not come back after the first press.
        SRCTipHelper.dismissed = true
        tipLayout?.removeView(SRCTipHelper.tipView)
        val hasFloatPerm = FloatPermissionUtils.hasFloatPermission(fragment.activity)
        // All three conditions must hold. Once the guide is shown, isFirstLoad is cleared, so the
        // next press skips the guide even if permission is still missing.
        if (PermissionHelper.checkRecordNeedPermission2(fragment.activity) && !hasFloatPerm && fragment.isFirstLoad) {
            // On this path the reset and logging are done by StartRecordCallback when the guide is
            // cancelled, not by this click.
            val dialog = FloatPermissionGuideDialog(fragment.activity, StartRecordCallback())
            dialog.show()
            fragment.isFirstLoad = false
            return
        }
        ScrRecorderSDK.reset()
        XBEventUtils.logButtonClick(-1, "xb_start", "MyVideoFragment")
    }
}
