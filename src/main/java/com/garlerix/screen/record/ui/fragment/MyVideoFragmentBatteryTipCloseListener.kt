/*
 * Click handler that hides the battery tip layout as GONE, so it no longer takes layout space.
 */
package com.garlerix.screen.record.ui.fragment

import android.view.View

internal class MyVideoFragmentBatteryTipCloseListener(private val fragment: MyVideoFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.batteryTipLayout.visibility = View.GONE
    }
}
