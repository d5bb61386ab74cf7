/*
 * In debug builds, a click stores -1 under "debug_rc_count_days", which refreshCountDays treats as
 * no custom value, then redraws the count-days status and shows a reset toast.
 */
package com.garlerix.screen.record.ui

import android.view.View
import com.dream.era.common.SharePrefHelper
import com.dream.era.common.listener.DebouncingOnClickListener
import com.dream.era.common.utils.AppUtils
import com.dream.era.common.utils.XBToast
import com.garlerix.screen.record.R
import com.garlerix.screen.record.feature.RecordCountManager

class CountDaysResetListener(private val activity: DeveloperActivity) : DebouncingOnClickListener() {
    override fun doClick(v: View) {
        RecordCountManager.getInstance()
        if (AppUtils.isDebug()) {
            SharePrefHelper.getInstance2().putInt(-1, "debug_rc_count_days")
        }
        // Refresh runs after the write so the status line reads the newly stored value.
        activity.refreshCountDays()
        XBToast.makeToast(activity, 0, activity.getString(R.string.developer_debug_count_days_reset_result)).show()
    }
}
