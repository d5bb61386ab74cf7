/*
 * Holds a shown flag and the last guide date, which is read from shared preferences on first
 * access and stays empty if none was saved.
 */
package com.garlerix.screen.record.feature.guidenew

import com.dream.era.common.SharePrefHelper

object GuideNewManager {
    const val KEY_LAST_SHOW_GUIDE_NEW_DATE: String = "key_last_show_guide_new_date"
    @JvmField
    var hasShown: Boolean = false
    @JvmField
    var lastShowDate: String = ""

    init {
        // 获取上次显示引导的日期
        lastShowDate = SharePrefHelper.getInstance2().getString(KEY_LAST_SHOW_GUIDE_NEW_DATE, "")
    }
}
