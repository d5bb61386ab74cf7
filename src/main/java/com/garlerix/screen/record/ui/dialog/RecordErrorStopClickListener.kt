package com.garlerix.screen.record.ui.dialog

import android.view.View
import com.garlerix.screen.record.utils.ScrUtils

/**
 * Buttons of [RecordErrorStopActivityDialog]: 0 close, 1 ok, 2 feedback.
 */
class RecordErrorStopClickListener(private val dialog: RecordErrorStopActivityDialog, private val index: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        if (index == 2) {
            ScrUtils.openFeedback()
        }
        dialog.finish()
    }
}
