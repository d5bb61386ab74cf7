package com.garlerix.screen.record.ui

import android.view.View
import android.widget.ImageView
import com.dream.era.common.SharePrefHelper
import com.garlerix.screen.record.permission.FloatPermissionUtils
import com.garlerix.screen.record.recorder.helper.XBFloatViewManager
import com.garlerix.screen.record.recorder.manager.ScrSettingDataHelper
import com.garlerix.screen.record.ui.dialog.FloatPermissionGuideDialog

/**
 * Switches of the float-ball settings screen: 0 shows or hides the float ball (it needs the overlay
 * permission), 1 turns edge snapping on or off. The icon's selected state shows the value.
 */
class ToggleClickListener(private val view: ImageView, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val helper = ScrSettingDataHelper.getInstance()
        val enabled = !view.isSelected
        when (index) {
            0 -> {
                if (enabled && !FloatPermissionUtils.hasFloatPermission(view.context)) {
                    FloatPermissionGuideDialog(view.context, CustomFloatBallActivityPermissionGuideCallback()).show()
                    return
                }
                helper.floatViewEnabled = enabled
                SharePrefHelper.getInstance().putBoolean("rec_switch_float_view", enabled)
                XBFloatViewManager.getInstance().setShowRecordFloatView(enabled)
            }
            1 -> {
                helper.floatAutoEdgeEnabled = enabled
                SharePrefHelper.getInstance().putBoolean("rec_switch_float_auto_edge", enabled)
            }
        }
        view.isSelected = enabled
    }
}
