/*
 * Close button handler that hides the permission tip layout as GONE, removing it from the layout.
 */
package com.garlerix.screen.record.ui.fragment

import android.view.View

internal class MyVideoFragmentPermissionTipCloseListener(private val fragment: MyVideoFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.permissionTipLayout.visibility = View.GONE
    }
}
