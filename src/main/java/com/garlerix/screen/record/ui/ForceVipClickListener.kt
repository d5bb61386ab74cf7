/*
 * Flips the debug force-VIP flag in the global SDK API and redraws the developer screen's switch
 * icon from the flag read back.
 */
package com.garlerix.screen.record.ui

import android.view.View
import com.dream.era.common.listener.DebouncingOnClickListener
import com.dream.era.global.api.manager.DependManager
import com.garlerix.screen.record.ui.fragment.SettingFragment

class ForceVipClickListener(private val activity: DeveloperActivity) : DebouncingOnClickListener() {
    override fun doClick(v: View) {
        // If the API is null, forceVip is true but nothing is set and the icon stays off.
        val forceVip = DependManager.getGlobalSdkApi()?.isVipByDebug() != true
        DependManager.getGlobalSdkApi()?.setForceVipByDebug(forceVip)
        activity.mIvForceVIP.setImageResource(SettingFragment.getSwitchIcon(DependManager.getGlobalSdkApi()?.isVipByDebug() == true))
    }
}
