/*
 * Handles the edit API's result for one division. On finish it reads both output files, and if
 * both parse and the saved index still exists, it puts the two halves in place of that block and
 * selects the second. Any failure shows a toast. The progress dialog is dismissed after an error
 * or a finish.
 */
package com.garlerix.screen.record.ui

import android.widget.Toast
import com.dream.era.common.base.ProgressDialog
import com.dream.era.common.utils.Logger
import com.dream.era.common.utils.UIUtils
import com.dream.era.common.utils.XBToast
import com.dream.era.tools.edit.api.api.IProcessListener
import com.garlerix.screen.record.R
import com.garlerix.screen.record.ui.adapter.AudioBlockAdapter
import com.garlerix.screen.record.utils.VideoDataUtils

/**
 * 分割。
 */
class DivideVideoActivityDivideClosure(private val activity: DivideVideoActivity, private val firstPath: String, private val secondPath: String,
                            private val index: Int, private val progressDialog: ProgressDialog) : IProcessListener {
    override fun onProgress2(progress: Int) {
    }

    /**
     * The list and playback stay unchanged on error.
     */
    override fun onError(msg: String?) {
        Logger.d("DivideVideoActivity", "onSuccess() called; error = $msg")
        XBToast.makeToast(activity, Toast.LENGTH_SHORT, UIUtils.getStringRes(R.string.msg_file_process_fail)).show()
        activity.dismissDialogSafely(progressDialog)
    }

    override fun onFinish() {
        Logger.d("DivideVideoActivity", "onSuccess() called; 剪辑成功")
        val videoInfo = VideoDataUtils.getVideoInfo2(activity, firstPath, true)
        val videoInfo2 = VideoDataUtils.getVideoInfo2(activity, secondPath, true)
        if (videoInfo != null && videoInfo2 != null) {
            // Checked against the current size so removeAt cannot run past a list that has since
            // shrunk.
            if (index < activity.blocks.size) {
                activity.blocks.removeAt(index)
                // Example: blocks A,B with index 0 become A1,A2,B, and A2 at index 1 is selected
                // and starts loading.
                activity.blocks.add(index, AudioBlockAdapter.AudioBlockBean(videoInfo, videoInfo.duration))
                activity.blocks.add(index + 1, AudioBlockAdapter.AudioBlockBean(videoInfo2, videoInfo2.duration))
                activity.selectBlock(activity.blocks[index + 1], index + 1)
            } else {
                XBToast.makeToast(activity, Toast.LENGTH_SHORT, UIUtils.getStringRes(R.string.msg_file_process_fail)).show()
            }
        } else {
            XBToast.makeToast(activity, Toast.LENGTH_SHORT, UIUtils.getStringRes(R.string.msg_file_process_fail)).show()
        }
        activity.dismissDialogSafely(progressDialog)
    }

    override fun onCancel() {
    }
}
