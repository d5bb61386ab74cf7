package com.garlerix.screen.record.ui.dialog

import android.view.View
import com.dream.era.common.utils.UIUtils
import com.dream.era.common.utils.XBToast
import com.dream.era.global.api.manager.DependManager
import com.garlerix.screen.record.R
import com.garlerix.screen.record.recorder.ScrRecorderSDK
import com.garlerix.screen.record.utils.ScrUtils

/**
 * Buttons of [RecordErrorActivityDialog]: 0 close, 1 solutions, 2 ok, 3 record again, 4 report
 * the error, 5 feedback.
 */
class RecordErrorClickListener(private val dialog: RecordErrorActivityDialog, private val index: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            1 -> {
                RecorderErrorGuideDialog(dialog).show()
                return
            }
            3 -> ScrRecorderSDK.reset()
            4 -> {
                DependManager.getGlobalSdkApi()?.generateCustomLog(
                    "record_error_report", "code = ${dialog.errorCode}, msg = ${dialog.errorMessage}"
                )
                XBToast.makeToast(dialog, 0, UIUtils.getStringRes(R.string.record_error_reported)).show()
            }
            5 -> ScrUtils.openFeedback()
        }
        dialog.finish()
    }
}
