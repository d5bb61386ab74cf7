package com.garlerix.screen.record

import android.view.View
import com.dream.era.common.listener.DebouncingOnClickListener
import com.dream.era.global.api.GlobalSDK

/**
 * The top bar's "open VIP" text: the VIP page of the global SDK.
 */
class ActionTextClickListener(private val activity: MainActivity) : DebouncingOnClickListener() {
    override fun doClick(v: View?) {
        GlobalSDK.openVipPage(activity, "main_top_action")
    }
}
