package com.garlerix.screen.record.ui.dialog

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.dream.era.common.SharePrefHelper
import com.garlerix.screen.record.R
import com.garlerix.screen.record.recorder.manager.ScrSettingDataHelper

/**
 * Buttons of [ShakeConfigDialog]: 0 close, 1 switch shake-to-stop on or off.
 */
class ShakeConfigClickListener(private val dialog: ShakeConfigDialog, private val index: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        if (index == 0) {
            dialog.dismiss()
            return
        }
        val settings = ScrSettingDataHelper.getInstance()
        settings.shakeEnabled = !settings.shakeEnabled
        SharePrefHelper.getInstance2().putBoolean("rec_switch_shake", settings.shakeEnabled)
        dialog.findViewById<ImageView>(R.id.iv_sw_shake).isSelected = settings.shakeEnabled
        dialog.findViewById<LinearLayout>(R.id.ll_shake_type).visibility =
            if (settings.shakeEnabled) View.VISIBLE else View.GONE
    }
}
