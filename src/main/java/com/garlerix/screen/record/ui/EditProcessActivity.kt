/*
 * Runs one edit job configured through the companion fields and waits for the edit API's
 * callbacks. When taskMode is 100 it asks the API to reverse sourcePath into outputPath with the
 * keepAudio and keepVideo flags; any other mode closes the screen at once. isProcessing is set
 * while the job runs and cleared by finish, cancel or error. While it is set, back only shows a
 * toast. On finish the output is parsed and FinishActivity opens; if parsing fails, a toast is
 * shown and the screen stays open.
 */
package com.garlerix.screen.record.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.widget.ImageView
import com.dream.era.common.base.TaggedClickListener
import com.dream.era.common.utils.Logger
import com.dream.era.common.utils.UIUtils
import com.dream.era.common.utils.XBToast
import com.dream.era.tools.edit.api.IXBEditSDKApi
import com.dream.era.tools.edit.api.api.IProcessListener
import com.dream.era.tools.edit.api.manager.DependManager
import com.garlerix.screen.record.BaseActivity
import com.garlerix.screen.record.R
import com.garlerix.screen.record.utils.VideoDataUtils

/**
 * 视频处理。
 */
class EditProcessActivity : BaseActivity(), IProcessListener {
    private val mainHandler = Handler(Looper.getMainLooper())

    @Volatile
    private var isProcessing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_process)
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(TaggedClickListener(this, 2))
        // Only mode 100 is handled; the caller must set every companion field before starting this
        // screen.
        if (taskMode == 100) {
            val api: IXBEditSDKApi? = DependManager.getInstance()
            // If no edit API is available, nothing runs and isProcessing stays clear, so back
            // still closes the screen.
            isProcessing = api != null
            api?.reverseVideo(this, sourcePath, outputPath, keepAudio, keepVideo, this)
        } else {
            finish()
        }
    }

    override fun onFinish() {
        Logger.d(TAG, "处理完成。")
        isProcessing = false
        // 获取文件
        val videoInfo = VideoDataUtils.getVideoInfo2(this, outputPath, true)
        if (videoInfo != null) {
            Logger.d(TAG, "onFinish() 进入完成页面")
            startActivity(FinishActivity.createIntent(this, videoInfo))
            finish()
        } else {
            Logger.d(TAG, "onFinish() 解析 videoInfo失败，提示失败；")
            XBToast.makeToast(this, 0, UIUtils.getStringRes(R.string.msg_file_process_fail)).show()
        }
    }

    override fun onProgress2(progress: Int) {
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back is always consumed here, so the default handling never runs for it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Logger.d(TAG, "showBackDialog() 返回,出提示。")
            if (isProcessing) {
                XBToast.makeToast(this, 0, UIUtils.getStringRes(R.string.msg_file_process_fail1)).show()
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onCancel() {
        isProcessing = false
    }

    override fun onError(msg: String?) {
        Logger.d(TAG, "onError() msg: $msg")
        isProcessing = false
        XBToast.makeToast(this, 0, UIUtils.getStringRes(R.string.msg_file_process_fail)).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        Logger.d(TAG, "onDestroy() called;")
    }

    companion object {
        private const val TAG = "EditProcessActivity"

        /**
         * Static fields keep their values after this screen closes, until a caller sets them
         * again.
         */
        @JvmField
        var taskMode: Int = 0
        @JvmField
        var sourcePath: String? = null
        @JvmField
        var outputPath: String? = null
        @JvmField
        var keepAudio: Boolean = false
        @JvmField
        var keepVideo: Boolean = false
    }
}
