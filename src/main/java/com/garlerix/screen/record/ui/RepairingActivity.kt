/*
 * Repairs a broken video against a healthy one of the same size and then opens FinishActivity with
 * the output. RepairVideoActivity fills sourceVideo and repairedVideo before starting it. onCreate
 * shows both videos, then runs RepairSDK.repair on a ThreadPlus worker, writing to a new path, and
 * parses the output. The outcome is posted to the main thread, which either announces an updated
 * video list through EventBus and moves on, or deletes the output and shows a failure toast. The
 * repairing flag makes back show a toast instead of leaving while the job runs.
 */
package com.garlerix.screen.record.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.ImageView
import android.widget.TextView
import com.dream.era.common.base.TaggedClickListener
import com.dream.era.common.thread.ThreadPlus
import com.dream.era.common.utils.IOUtils
import com.dream.era.common.utils.Logger
import com.dream.era.common.utils.UIUtils
import com.dream.era.common.utils.XBToast
import com.dream.era.tools.repair.RepairSDK
import com.garlerix.screen.record.BaseActivity
import com.garlerix.screen.record.R
import com.garlerix.screen.record.editor.VideoEditHelper
import com.garlerix.screen.record.event.UpdateVideoEvent
import com.garlerix.screen.record.recorder.model.VideoInfo
import com.garlerix.screen.record.utils.ScrUtils
import com.garlerix.screen.record.utils.VideoDataUtils
import com.garlerix.screen.record.utils.XBEventUtils
import org.greenrobot.eventbus.EventBus

class RepairingActivity : BaseActivity() {

    companion object {
        var sourceVideo: VideoInfo? = null
        /**
         * Holds the healthy video used as the repair template; its path is passed as the third
         * argument of RepairSDK.repair.
         */
        var repairedVideo: VideoInfo? = null
    }

    private var tvName: TextView? = null
    private var tvDetail: TextView? = null
    @Volatile
    private var repairing = false
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onBackPressed() {
        com.dream.era.common.utils.Logger.d("RepairingActivity", "onBackPressed() called;")
        if (repairing) {
            XBToast.makeToast(
                this,
                0,
                UIUtils.getStringRes(R.string.ac_pa_processing)
            ).show()
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_repairing)
        // Both videos are needed; if either is missing, the screen closes with a toast and no work
        // starts.
        if (sourceVideo == null || repairedVideo == null) {
            XBToast.makeToast(
                this,
                0,
                UIUtils.getStringRes(R.string.ac_repair_front)
            ).show()
            finish()
            return
        }
        tvName = findViewById(R.id.tv_name)
        tvDetail = findViewById(R.id.tv_detail)
        findViewById<TextView?>(R.id.tv_action)
        findViewById<TextView?>(R.id.btn_repair)
        findViewById<ImageView?>(R.id.back_btn)?.setOnClickListener(
            TaggedClickListener(this, 7))
        val source = sourceVideo!!
        findViewById<TextView?>(R.id.name)?.text = IOUtils.getFileName(source.path, true)
        findViewById<TextView?>(R.id.detail)?.let {
            it.text = StringBuilder(ScrUtils.formatFileSize(source.fileSize)).toString()
        }
        val repair = repairedVideo
        if (repair != null) {
            tvName?.text = IOUtils.getFileName(repair.path, true)
            tvDetail?.text = (ScrUtils.formatFileSize(repair.fileSize) + "\n") + repair.width + "x" + repair.height
        }
        repairing = false
        val template = repairedVideo!!.path
        // The repair and the parse run on a worker thread; only the block posted to mainHandler
        // touches views and starts activities.
        ThreadPlus.execute {
            repairing = true
            val dest = VideoEditHelper.getNewVideoPath(this, source.path, "-repair")
            try {
                // 参照同尺寸的正常视频修复，输出到新文件
                RepairSDK.repair(source.path, dest, template)
            } catch (t: Throwable) {
                // A thrown error is only logged. Success is judged afterwards by parsing dest, so
                // a partial or missing file still reaches the failure branch.
                Logger.d("RepairingActivity", "repair() 异常了：${t.localizedMessage}")
            }
            val info = VideoDataUtils.getVideoInfo2(this, dest, true)
            mainHandler.post {
                repairing = false
                // Output counts as good only if it parses, has no error flag and has a positive
                // duration; a result with zero duration fails here and its file is deleted.
                if (info != null && !info.error && info.duration > 0) {
                    // Posts UpdateVideoEvent so that subscribers can reload their lists and pick
                    // up the new file.
                    EventBus.getDefault().post(UpdateVideoEvent())
                    startActivity(FinishActivity.createIntent(this, info))
                    finish()
                } else {
                    IOUtils.deleteFile(dest)
                    XBToast.makeToast(this, 0, UIUtils.getStringRes(R.string.msg_file_process_fail)).show()
                }
            }
        }
        XBEventUtils.logButtonClick(-1, "show", "RepairingActivity")
    }
}
