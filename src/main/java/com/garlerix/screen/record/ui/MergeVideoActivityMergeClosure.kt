/*
 * Receives the result of the merge started by MergeVideoActivity.mergeBlocks and moves the user
 * on. On finish it probes the output path held in the reference. A usable file posts an
 * UpdateVideoEvent, opens FinishActivity with the file's info and closes the merge screen;
 * anything else goes through onError. Errors show a toast and close the progress dialog, leaving
 * the merge screen open for another try. Progress and cancel reports are ignored.
 */
package com.garlerix.screen.record.ui

import android.widget.Toast
import com.dream.era.common.base.ProgressDialog
import com.dream.era.common.utils.Logger
import com.dream.era.common.utils.UIUtils
import com.dream.era.common.utils.XBToast
import com.dream.era.tools.edit.api.api.IProcessListener
import com.garlerix.screen.record.R
import com.garlerix.screen.record.event.UpdateVideoEvent
import com.garlerix.screen.record.utils.VideoDataUtils
import java.util.concurrent.atomic.AtomicReference
import org.greenrobot.eventbus.EventBus

class MergeVideoActivityMergeClosure(
    private val activity: MergeVideoActivity,
    private val ref: AtomicReference<String?>,
    private val progressDialog: ProgressDialog
) : IProcessListener {

    override fun onProgress2(progress: Int) {
    }

    override fun onCancel() {
    }

    override fun onError(error: String?) {
        Logger.d("MergeVideoActivity", "onSuccess() called; error = $error")
        val errorMsg = UIUtils.getStringRes(R.string.merge_fail)
        XBToast.makeToast(
            activity,
            Toast.LENGTH_SHORT,
            errorMsg
        ).show()
        // Dismissing is skipped once the activity is finishing or destroyed, or when the dialog is
        // no longer showing. Any throw from dismiss is caught.
        if (!activity.isFinishing && !activity.isDestroyed && progressDialog.isShowing) {
            try {
                progressDialog.dismiss()
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    override fun onFinish() {
        Logger.d("MergeVideoActivity", "onSuccess() called; 剪辑成功")
        val path = ref.get()
        val videoInfo = VideoDataUtils.getVideoInfo2(activity, path, true)
        // An unreadable or empty output is reported as a failure, closing the dialog and leaving
        // the screen open.
        if (videoInfo == null || videoInfo.error || videoInfo.width <= 0 || videoInfo.duration <= 0) {
            onError(null)
            return
        }
        EventBus.getDefault().post(UpdateVideoEvent())
        activity.startActivity(FinishActivity.createIntent(activity, videoInfo))
        // Uses the same dismiss guard as onError. The merge screen is finished only after
        // FinishActivity has been started.
        if (!activity.isFinishing && !activity.isDestroyed && progressDialog.isShowing) {
            try {
                progressDialog.dismiss()
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
        activity.finish()
    }
}
