/*
 * Runs one audio job on a video, either denoising it or shifting its voice pitch, and then hands
 * the result to FinishActivity. A caller picks the job through goDenoise or goChangeVoice. These
 * write the video, the mode and the pitch into companion fields that onCreate reads once the
 * activity starts, so the fields must be set before start is called. onCreate derives an output
 * path, makes sure a scratch edit_pcm folder exists, and passes itself to the edit API as the
 * IProcessListener. onFinish, onError and onCancel then clear the processing flag that onKeyDown
 * checks before back may close the screen.
 */
package com.garlerix.screen.record.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.WindowManager
import android.widget.ImageView
import com.dream.era.common.base.TaggedClickListener
import com.dream.era.common.utils.Logger
import com.dream.era.common.utils.UIUtils
import com.dream.era.common.utils.XBToast
import com.dream.era.tools.edit.api.api.IProcessListener
import com.dream.era.tools.edit.api.manager.DependManager
import com.garlerix.screen.record.BaseActivity
import com.garlerix.screen.record.R
import com.garlerix.screen.record.editor.VideoEditHelper
import com.garlerix.screen.record.recorder.model.VideoInfo
import com.garlerix.screen.record.utils.VideoDataUtils
import java.io.File

/**
 * 这个页面负责降噪/变声/变声处理等。
 */
class ProcessActivity : BaseActivity(), IProcessListener {

    /**
     * The request travels in these companion fields, because no extras are put in the Intent. They
     * are shared by every instance and keep their last values, so a launch that sets only some of
     * them inherits the rest; for example, goDenoise leaves pitchFactor at whatever the last voice
     * change used.
     */
    companion object {
        var pendingVideo: VideoInfo? = null
        /**
         * onCreate handles only 0x64 (set by goDenoise) and 0x66 (set by goChangeVoice); any other
         * value makes the activity finish without starting work.
         */
        var mode: Int = 0x64
        /**
         * Used as the pitch for mode 0x66 and also truncated to an Int for the output suffix, so
         * 8f gives "-ef8" and 2.5f gives "-ef2".
         */
        var pitchFactor: Float = 8f

        fun goDenoise(context: Context, videoInfo: VideoInfo?) {
            pendingVideo = videoInfo
            mode = 0x64
            start(context)
        }

        /**
         * @param pitch 升降的半音数
         */
        fun goChangeVoice(context: Context, videoInfo: VideoInfo?, pitch: Float) {
            // Stores the request and mode 0x66 before start, since onCreate reads these fields
            // rather than Intent extras.
            pendingVideo = videoInfo
            mode = 0x66
            pitchFactor = pitch
            start(context)
        }

        /**
         * Adds FLAG_ACTIVITY_NEW_TASK only for contexts that are not an Activity, such as an
         * application or service context, because starting an activity from those requires a new
         * task.
         */
        private fun start(context: Context) {
            val intent = Intent(context, ProcessActivity::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    @Volatile
    private var processing = false
    private var handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Set in onCreate before the job starts and read again in onFinish to load the produced video;
     * it stays null when the mode is unknown.
     */
    var outputPath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_process)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(
            TaggedClickListener(this, 5))

        val videoInfo = pendingVideo
        // With no pending video the screen closes at once and shows a toast; finish only schedules
        // the close, so the toast call after it still runs.
        if (videoInfo == null) {
            finish()
            XBToast.makeToast(this, 0, UIUtils.getStringRes(R.string.ac_repair_front)).show()
            return
        }

        // Set before a job is launched, so a callback that comes at once clears it; with no edit
        // API nothing runs and back stays free.
        processing = DependManager.getInstance() != null
        // Both branches build an output path through VideoEditHelper from the source path and a
        // suffix ("-de" for denoise, or "-ef" plus the whole-number pitch). Each then creates
        // edit_pcm under the app's external Movies directory if it is missing, and passes both
        // paths to the edit API.
        when (mode) {
            0x64 -> {
                outputPath = VideoEditHelper.getNewVideoPath(this, videoInfo.path, "-de")
                val pcmDir = File(getExternalFilesDir(Environment.DIRECTORY_MOVIES), "edit_pcm")
                if (!pcmDir.exists()) {
                    pcmDir.mkdirs()
                }
                // The ?. call skips the job when no edit API instance exists; processing was
                // already set to false for that case, so back can still leave.
                DependManager.getInstance()?.denoiseVideo(
                    this,
                    pendingVideo!!.path,
                    outputPath,
                    pcmDir,
                    this
                )
            }
            0x66 -> {
                outputPath = VideoEditHelper.getNewVideoPath(
                    this,
                    videoInfo.path,
                    "-ef" + pitchFactor.toInt()
                )
                val pcmDir = File(getExternalFilesDir(Environment.DIRECTORY_MOVIES), "edit_pcm")
                if (!pcmDir.exists()) {
                    pcmDir.mkdirs()
                }
                DependManager.getInstance()?.changeVoiceVideo(
                    this,
                    pendingVideo!!.path,
                    outputPath,
                    pcmDir,
                    pitchFactor,
                    this
                )
            }
            else -> {
                // Unknown mode: the screen closes without starting a job.
                finish()
                return
            }
        }
    }

    /**
     * Clears processing, then parses the file at outputPath. A readable result opens
     * FinishActivity and closes this screen. A null parse keeps the screen open with a failure
     * toast, and back is now allowed.
     */
    override fun onFinish() {
        Logger.d("DenoiseActivity", "处理完成。")
        processing = false
        VideoDataUtils.getVideoInfo2(this, outputPath, true)?.also {
            Logger.d("DenoiseActivity", "onFinish() 进入完成页面")
            startActivity(
                FinishActivity.createIntent(this, it),
            )
            finish()
        } ?: run {
            Logger.d("DenoiseActivity", "onFinish() 解析 videoInfo\u5931\u8d25\uff0c\u63d0\u793a\u5931\u8d25\uff1b")
            XBToast.makeToast(this, 0, UIUtils.getStringRes(R.string.ac_pa_front_failed)).show()
        }
    }

    /**
     * Progress updates are not shown anywhere on this screen.
     */
    override fun onProgress2(progress: Int) {
    }

    /**
     * Back is consumed in every case: while a job runs it only shows a toast, otherwise it
     * finishes. Returning true keeps the default back handling from also running.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Logger.d("DenoiseActivity", "showBackDialog() \u8fd4\u56de,\u51fa\u63d0\u793a\u3002")
            if (processing) {
                XBToast.makeToast(
                    this,
                    0,
                    UIUtils.getStringRes(R.string.ac_pa_processing)
                ).show()
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Only releases the back lock; no toast is shown and the screen stays open.
     */
    override fun onCancel() {
        processing = false
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.d("DenoiseActivity", "onDestroy() called;")
    }

    /**
     * The screen stays open after the failure toast, and since processing is now false the user
     * can leave with back.
     */
    override fun onError(msg: String?) {
        Logger.d("DenoiseActivity", "onError() msg: $msg")
        processing = false
        XBToast.makeToast(this, 0, UIUtils.getStringRes(R.string.ac_pa_front_failed)).show()
    }
}
