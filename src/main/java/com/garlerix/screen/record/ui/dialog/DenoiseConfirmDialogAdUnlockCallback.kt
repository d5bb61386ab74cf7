/*
 * Receives the VIP dialog's outcome for denoising. onCancel runs ProcessActivity.goDenoise on the
 * dialog's videoInfo and dismisses it; onConfirm only logs, and onShow does nothing.
 */
package com.garlerix.screen.record.ui.dialog

import com.dream.era.common.utils.Logger
import com.garlerix.screen.record.recorder.api.ICommonDialogCallback
import com.garlerix.screen.record.ui.ProcessActivity

class DenoiseConfirmDialogAdUnlockCallback(val dialog: DenoiseConfirmDialog) : ICommonDialogCallback {

    override fun onConfirm() {
        Logger.d("DenoiseConfirmDialog", "onNo() 未看完")
    }

    override fun onCancel() {
        Logger.d("DenoiseConfirmDialog", "onOk() 广告观看成功，执行降噪")
        ProcessActivity.goDenoise(dialog.context, dialog.videoInfo)
        dialog.dismiss()
    }

    override fun onShow() {}

}
