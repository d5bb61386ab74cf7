/*
 * Click handler that requests exemption from battery optimization, hides the battery tip layout
 * and logs a click event, in that order.
 */
package com.garlerix.screen.record.ui.fragment

import android.view.View

import com.garlerix.screen.record.permission.PermissionHelper
import com.garlerix.screen.record.utils.XBEventUtils

internal class MyVideoFragmentIgnoreBatteryClickListener(private val fragment: MyVideoFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        PermissionHelper.requestIgnoreBatteryOptimization(fragment.activity)
        fragment.batteryTipLayout.visibility = View.GONE
        XBEventUtils.logIgnoreBatteryOpt("click")
    }
}
