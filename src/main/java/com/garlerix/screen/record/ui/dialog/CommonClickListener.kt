package com.garlerix.screen.record.ui.dialog

import android.view.View

/**
 * Buttons of CommonActivityDialog: 0 (reconfirm) and 1 (back) both close the dialog.
 */
class CommonClickListener(private val activity: CommonActivityDialog, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.finish()
    }
}
