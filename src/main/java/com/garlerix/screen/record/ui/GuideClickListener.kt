package com.garlerix.screen.record.ui

import android.provider.Settings
import android.view.View
import com.garlerix.screen.record.permission.FloatPermissionCompat5xHelper

/**
 * Buttons of the overlay-permission guide: 0 opens the system overlay settings and closes the guide
 * once that page is up, 1 (later) and 2 (close) just close it.
 */
class GuideClickListener(private val activity: FloatViewGuideActivity, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (index) {
            0 -> {
                FloatPermissionCompat5xHelper.jumpPermissionPage2(activity, Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                activity.handler.postDelayed(activity.dismissRunnable, 500L)
            }
            else -> activity.finish()
        }
    }
}
