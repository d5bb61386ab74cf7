/*
 * Plays one video file with the stock media controller. The path comes from the static videoPath,
 * which is set before launch. If the path or the activity title is missing, the screen closes with
 * an error toast. Playback starts as soon as the VideoView is prepared, pauses in onPause and is
 * stopped on destroy.
 */
package com.garlerix.screen.record.ui

import android.os.Bundle
import android.widget.ImageView
import android.widget.MediaController
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView
import com.dream.era.common.base.TaggedClickListener
import com.dream.era.common.utils.IOUtils
import com.dream.era.common.utils.UIUtils
import com.dream.era.common.utils.XBToast
import com.garlerix.screen.record.BaseActivity
import com.garlerix.screen.record.R

class PlayVideoPreviewActivity : BaseActivity() {

    private val videoView
            by lazy { findViewById<VideoView>(R.id.vv_play) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_play_video_preview)
        if (videoPath == null || getTitle() == null) {
            val errorMsg = UIUtils.getStringRes(R.string.insert_fail)
            XBToast.makeToast(this,
                Toast.LENGTH_SHORT,
                errorMsg).show()
            finish()
            return
        }
        findViewById<ImageView>(R.id.top_back)
            .setOnClickListener(TaggedClickListener(this, 4))
        // The title bar shows the name of the file taken from videoPath.
        findViewById<TextView>(R.id.tv_top_title).setText(IOUtils.getFileName(videoPath, true))
        videoView.setVideoPath(videoPath)
        videoView.setMediaController(MediaController(this))
        // Playback begins on its own once the file is ready. Returning after onPause does not
        // restart it, because onResume adds nothing.
        videoView.setOnPreparedListener { videoView.start() }
    }

    override fun onPause() {
        super.onPause()
        videoView.pause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            videoView.stopPlayback()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    companion object {
        /**
         * Read once in onCreate and never cleared here, so it keeps the last path that was set.
         */
        @JvmField
        var videoPath: String? = null
    }
}
