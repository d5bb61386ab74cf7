/*
 * Toggles the "debug_forbid_ad" preference on each click and updates the developer screen's switch
 * icon.
 */
package com.garlerix.screen.record.ui

import android.view.View
import com.dream.era.common.SharePrefHelper
import com.dream.era.common.listener.DebouncingOnClickListener
import com.garlerix.screen.record.ui.fragment.SettingFragment

class ForbidAdClickListener(private val activity: DeveloperActivity) : DebouncingOnClickListener() {
    override fun doClick(v: View) {
        SharePrefHelper.getInstance2().putBoolean("debug_forbid_ad", !SharePrefHelper.getInstance2().getBoolean("debug_forbid_ad", false))
        // The icon is drawn from a fresh read of the preference, so it shows what was actually
        // stored.
        activity.mIvForbidAD.setImageResource(
            SettingFragment.getSwitchIcon(SharePrefHelper.getInstance2().getBoolean("debug_forbid_ad", false))
        )
    }
}
