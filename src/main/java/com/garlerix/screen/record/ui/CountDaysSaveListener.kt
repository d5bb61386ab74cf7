/*
 * Parses the developer screen's count-days field and, in debug builds, stores a non-negative value
 * under "debug_rc_count_days", then refreshes the status and toasts success or failure.
 */
package com.garlerix.screen.record.ui

import android.view.View
import com.dream.era.common.SharePrefHelper
import com.dream.era.common.listener.DebouncingOnClickListener
import com.dream.era.common.utils.AppUtils
import com.dream.era.common.utils.XBToast
import com.garlerix.screen.record.R
import com.garlerix.screen.record.feature.RecordCountManager

class CountDaysSaveListener(private val activity: DeveloperActivity) : DebouncingOnClickListener() {
    override fun doClick(v: View) {
        val text = activity.mEtDebugCountDays.text?.toString()?.trim()
        // Blank or non-numeric text gives null; for example " 7 " becomes 7 and is saved, while
        // "-3" or "abc" falls through to the failure message.
        val newCountDays = text?.toIntOrNull()
        val toastMessage = if (newCountDays != null && newCountDays >= 0) {
            RecordCountManager.getInstance()
            if (AppUtils.isDebug()) {
                SharePrefHelper.getInstance2().putInt(Math.max(0, newCountDays), "debug_rc_count_days")
            }
            activity.refreshCountDays()
            activity.getString(R.string.developer_debug_count_days_result_success, newCountDays)
        } else {
            activity.getString(R.string.developer_debug_count_days_result_fail)
        }
        XBToast.makeToast(activity, 0, toastMessage).show()
    }
}
