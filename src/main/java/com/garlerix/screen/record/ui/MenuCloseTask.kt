package com.garlerix.screen.record.ui

import android.view.View
import com.dream.era.common.SharePrefHelper
import com.dream.era.common.utils.UIUtils
import com.garlerix.screen.record.R
import com.garlerix.screen.record.recorder.manager.ScrSettingDataHelper

/**
 * Clicks of the float-ball settings screen: 0 and 1 close it, 2 picks the small style (100) and
 * 3 the large style (200).
 */
class MenuCloseTask(private val activity: CustomFloatBallActivity, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0, 1 -> activity.finish()
            2, 3 -> {
                val helper = ScrSettingDataHelper.getInstance()
                helper.floatStyle = if (index == 2) 100 else 200
                SharePrefHelper.getInstance().putInt(helper.floatStyle, "rec_float_style")
                activity.ivStyleSmall?.isSelected = index == 2
                activity.ivStyleLarge?.isSelected = index == 3
                activity.ivStyleIcon?.setImageDrawable(UIUtils.getDrawableRes(if (index == 2) R.drawable.demo_style_left_face else R.drawable.demo_style_right_face))
            }
        }
    }
}
