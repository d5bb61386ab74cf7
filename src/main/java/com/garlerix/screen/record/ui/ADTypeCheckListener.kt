package com.garlerix.screen.record.ui

import android.widget.RadioGroup
import com.dream.era.common.SharePrefHelper
import com.garlerix.screen.record.R
import com.garlerix.screen.record.ad.ADCodeUtils

/**
 * Stores the ad-code type picked on the developer screen; the cached ad-code implementation is
 * dropped so the next lookup uses the new type.
 */
class ADTypeCheckListener(private val activity: DeveloperActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val adType = when (checkedId) {
            R.id.rb_sdk -> 0
            R.id.rb_external -> 1
            R.id.rb_mix -> 2
            else -> 3
        }
        ADCodeUtils.debugAdType = adType
        ADCodeUtils.adCodeApi = null
        SharePrefHelper.getInstance2().putInt(adType, "debug_ad_type")
    }
}
