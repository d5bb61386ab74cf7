/*
 * Receives the VIP dialog's outcome for a voice change. onCancel starts
 * ProcessActivity.goChangeVoice with the dialog's videoInfo and volume and dismisses it; onConfirm
 * only logs, and onShow does nothing.
 */
package com.garlerix.screen.record.ui.dialog

import com.dream.era.common.utils.Logger
import com.garlerix.screen.record.recorder.api.ICommonDialogCallback
import com.garlerix.screen.record.ui.ProcessActivity

class ChangeVoiceConfirmDialogAdUnlockCallback(val dialog: ChangeVoiceConfirmDialog) : ICommonDialogCallback {

    override fun onConfirm() {
        Logger.d("ChangeVoiceConfirmDialog", "onNo() 未看完")
    }

    override fun onCancel() {
        Logger.d("ChangeVoiceConfirmDialog", "onOk() 广告观看成功，执行降噪")
        ProcessActivity.goChangeVoice(dialog.context, dialog.videoInfo, dialog.volume)
        dialog.dismiss()
    }

    override fun onShow() {}

}
