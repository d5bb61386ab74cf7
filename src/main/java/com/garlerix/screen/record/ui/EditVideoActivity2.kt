/*
 * Hosts a video trimming screen. onCreate binds the views, gives the four cut buttons
 * press-and-hold listeners that step the cut bounds through adjustCutTime, and sets up a speed
 * seek bar that maps its position to a playback rate. Cut and save clicks go through a
 * ConfirmDialog and then validateCutAndSave, which rejects ranges that are too short or unchanged
 * and then shows a cancellable ProgressDialog. As an IProcessListener the activity reacts to
 * progress, finish, error and cancel by closing that dialog and then either opening FinishActivity
 * or showing a failure toast. The isPlaying flag gates resumePlayback, pausePlayback, seekTo and
 * isVideoPlaying, so each of them does nothing while it is false.
 */
package com.garlerix.screen.record.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import com.dream.era.common.base.ConfirmDialog
import com.dream.era.common.base.ProgressDialog
import com.dream.era.common.base.TaggedClickListener
import com.dream.era.common.listener.ICallback
import com.dream.era.common.utils.DateUtils
import com.dream.era.common.utils.FileUtils
import com.dream.era.common.utils.IOUtils
import com.dream.era.common.utils.Logger
import com.dream.era.common.utils.UIUtils
import com.dream.era.common.utils.XBToast
import com.dream.era.global.cn.ui.CancelClickListener
import com.dream.era.tools.edit.api.api.IProcessListener
import com.garlerix.screen.record.BaseActivity
import com.garlerix.screen.record.R
import com.garlerix.screen.record.ui.dialog.DenoiseConfirmDialog
import com.garlerix.screen.record.ui.view.AudioBlockEditLayout
import com.garlerix.screen.record.utils.VideoDataUtils
import com.garlerix.screen.record.utils.XBEventUtils

/**
 * Acts as its own click listener for mute, cut, save and the tool rows, and as the processing
 * listener, so one instance holds both the view state and the result handling.
 */
@Deprecated("")
class EditVideoActivity2 : BaseActivity(), View.OnClickListener, IProcessListener {

    companion object {

        const val DEFAULT_INDEX = 0

        /**
         * Restarts the video only when isPlaying is true but the view reports that it is stopped.
         * It then marks the play button selected so the button follows the playing state. When
         * isPlaying is false, nothing changes.
         */
        @JvmStatic
        fun resumePlayback(activity: EditVideoActivity2) {
            if (!activity.isPlaying) {
                return
            }
            if (!activity.isVideoPlaying()) {
                activity.videoView!!.start()
            }
            activity.playButton?.isSelected = true
        }

        @JvmStatic
        fun validateCutAndSave(activity: EditVideoActivity2) {
            // The cut must be longer than minCutMs. With minCutMs 100, a range of 1000..1100 has
            // length 100 and is rejected.
            if (activity.audioEditLayout!!.cutRightTime - activity.audioEditLayout!!.cutLeftTime <= activity.minCutMs) {
                XBToast.makeToast(
                    activity, Toast.LENGTH_SHORT,
                    UIUtils.getStringRes(R.string.tips_cut_duration_too_short)
                ).show()
                return
            }
            // A range that covers all but minCutMs of the total counts as no change. With
            // totalTime 10000, a cut of 0..9950 has length 9950, which is at least 9900, so it is
            // rejected.
            if (activity.audioEditLayout!!.cutRightTime - activity.audioEditLayout!!.cutLeftTime >= activity.audioEditLayout!!.totalTime - activity.minCutMs) {
                XBToast.makeToast(
                    activity, Toast.LENGTH_SHORT,
                    UIUtils.getStringRes(R.string.tips_cut_duration_not_change)
                ).show()
                return
            }
            // Playback is paused and any earlier progress dialog is closed before the new one
            // replaces it in progressDialog, so only one dialog is held at a time.
            activity.pausePlayback()
            activity.dismissDialog(activity.progressDialog)
            val dialog = ProgressDialog(
                activity, UIUtils.getStringRes(R.string.tips_cutout_video), true, false
            )
            activity.progressDialog = dialog
            dialog.cancelListener = androidx.core.view.a_2(5, activity)
            dialog.show()
            throw NullPointerException()
        }
    }

    // 返回键退出
    override fun onBackPressed() {
        // Leaving the editor needs confirmation. Only onConfirm finishes the activity; cancel
        // leaves the screen as it is.
        Logger.d("EditVideoActivity2", "onBackPressed() called;")
        ConfirmDialog(
            this,
            UIUtils.getStringRes(R.string.back_confirm_title),
            UIUtils.getStringRes(R.string.back_confirm_msg),
            object : ICallback {
                override fun onCancel() {
                }

                override fun onConfirm() {
                    finish()
                }
            }).show()
    }

    override fun onProgress2(progress: Int) {
        // Wraps the progress value in a runnable posted to mainHandler, so its handling runs on
        // the main looper rather than on the caller's thread.
        mainHandler.post(androidx.core.content.res.b(progress, 2, this))
    }

    /**
     * While false, adjustCutTime returns at once and schedules no repeat, so held buttons stop
     * stepping.
     */
    var isActive = false
    /**
     * Serves both as the minimum cut length and as the margin below totalTime that a cut must
     * leave in validateCutAndSave.
     */
    val minCutMs = 100L
    /**
     * Repeat interval in milliseconds for adjustCutTime. It shrinks by 3 on each call and stops at
     * a floor of 10.
     */
    var seekDelay = 100L
    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Shows the current position over the total length, both read from audioEditLayout and
     * formatted by DateUtils.
     */
    fun updateTimeText() {
        timeText?.text =
            "${DateUtils.formatTime(audioEditLayout!!.curTime)}/${DateUtils.formatTime(audioEditLayout!!.totalTime)}"
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.llDivide -> {
                throw NullPointerException()
                DivideVideoActivity.sharedVideoInfo = null
                startActivity(Intent(this, DivideVideoActivity::class.java))
            }

            R.id.llCompress -> {
                throw NullPointerException()
                val intent = Intent(this, CompressActivity::class.java)
                CompressActivity.currentVideo = null
                startActivity(intent)
            }

            R.id.tvCutOut -> {
                // Cut and save share the same confirm title and the same validation path; only the
                // message differs.
                ConfirmDialog(
                    this,
                    UIUtils.getStringRes(R.string.cut_confirm_title),
                    UIUtils.getStringRes(R.string.cut_confirm_msg),
                    ConfirmDialog.Style.CENTER,
                    object : ICallback {
                        override fun onCancel() {
                        }

                        override fun onConfirm() {
                            validateCutAndSave(this@EditVideoActivity2)
                        }
                    },
                ).show()
            }

            R.id.llDenoise -> {
                pausePlayback()
                throw NullPointerException()
                DenoiseConfirmDialog(this, null).show()
            }

            R.id.llCutOut -> {
                pausePlayback()
                throw NullPointerException()
            }

            R.id.ivMute -> {
                // The selected state is toggled and copied to isMuted even when the player is not
                // ready yet. The volume is applied only if videoView already has a media player.
                v.isSelected = !v.isSelected
                isMuted = v.isSelected
                val mediaPlayer = videoView?.mediaPlayer ?: return
                if (isMuted) {
                    mediaPlayer.setVolume(0f, 0f)
                } else {
                    mediaPlayer.setVolume(1f, 1f)
                }
            }

            R.id.tvSave -> {
                ConfirmDialog(
                    this,
                    UIUtils.getStringRes(R.string.cut_confirm_title),
                    UIUtils.getStringRes(R.string.save_confirm_msg),
                    ConfirmDialog.Style.CENTER,
                    object : ICallback {
                        override fun onCancel() {}

                        override fun onConfirm() {
                            validateCutAndSave(this@EditVideoActivity2)
                        }
                    },
                ).show()
            }
        }
    }

    override fun onCancel() {
        XBToast.makeToast(
            this, Toast.LENGTH_SHORT,
            UIUtils.getStringRes(R.string.tips_cutout_cancel)
        ).show()
        dismissDialog(progressDialog)
        // Shows the cancel toast and closes the progress dialog before the IOUtils.deleteFile
        // call, which is given null.
        IOUtils.deleteFile(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views must be bound before listeners are attached. The later !! calls assume that
        // editLayout, ivMute and the four option rows exist in activity_edit_video2.
        setContentView(R.layout.activity_edit_video2)
        backButton = findViewById(R.id.ivBack)
        titleText = findViewById(R.id.tvTitle)
        timeText = findViewById(R.id.tvTime)
        audioEditLayout = findViewById(R.id.editLayout)
        audioEditLayout!!.setEnablePlayBar(true)
        cutOutButton = findViewById(R.id.tvCutOut)
        saveButton = findViewById(R.id.tvSave)
        findViewById<LinearLayout>(R.id.llCutOptions)
        playButton = findViewById(R.id.ivPlay)
        videoView = findViewById(R.id.videoView)
        startTimeText = findViewById(R.id.tvStartTime)
        endTimeText = findViewById(R.id.tvEndTime)
        durationText = findViewById(R.id.tvDuration)
        minusStartButton = findViewById(R.id.ivMinusStart)
        plusStartButton = findViewById(R.id.ivPlusStart)
        minusEndButton = findViewById(R.id.ivMinusEnd)
        plusEndButton = findViewById(R.id.ivPlusEnd)
        speedSeekBar = findViewById(R.id.seekBarSpeed)
        speedText = findViewById(R.id.tvSpeed)
        muteButton = findViewById(R.id.ivMute)
        denoiseLayout = findViewById(R.id.llDenoise)
        divideLayout = findViewById(R.id.llDivide)
        compressLayout = findViewById(R.id.llCompress)
        cutOutLayout = findViewById(R.id.llCutOut)

        // The four cut buttons share one touch listener type, told apart by the index 0 to 3.
        minusStartButton?.setOnTouchListener(CutAdjustTouchListener(this, 0))
        plusStartButton?.setOnTouchListener(CutAdjustTouchListener(this, 1))
        minusEndButton?.setOnTouchListener(CutAdjustTouchListener(this, 2))
        plusEndButton?.setOnTouchListener(CutAdjustTouchListener(this, 3))

        backButton?.setOnClickListener(TaggedClickListener(this, 3))
        titleText?.setOnClickListener(CancelClickListener(6))

        // There are twenty steps. Positions 0..15 give 0.25x to 4.0x in quarter steps, and
        // positions 16..20 give 5x to 9x.
        speedSeekBar?.max = 5 * 4
        // Progress 3 maps to 0.25*3+0.25 = 1.0. The listener is attached only after this, so the
        // matching speed and label are set by hand just below.
        speedSeekBar?.progress = 3
        playbackSpeed = 1.0f
        val initialSpeed = FileUtils.formatFloat(1.0f)
        speedText?.text = String.format(
            UIUtils.getStringRes(R.string.video_speed),
            initialSpeed
        )
        speedSeekBar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // For example, progress 7 gives 0.25*7+0.25 = 2.0x, and progress 18 gives (18-15)+4 =
            // 7.0x.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // 进度 0..15 每档 0.25 倍，之后每档 1 倍
                playbackSpeed = if (progress > 15) {
                    (progress - 15) * 1.0f + 4
                } else {
                    (0.25f * progress + 0.25).toFloat()
                }
                val speedValue = FileUtils.formatFloat(playbackSpeed)
                speedText?.text = String.format(
                    UIUtils.getStringRes(R.string.video_speed),
                    speedValue
                )
                // The rate is applied on every change whether or not fromUser is set, so
                // programmatic progress changes also reach the video view.
                videoView?.setPlaySpeed(playbackSpeed)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })

        muteButton!!.setOnClickListener(this)
        cutOutButton?.setOnClickListener(this)
        saveButton?.setOnClickListener(this)
        denoiseLayout!!.setOnClickListener(this)
        divideLayout!!.setOnClickListener(this)
        compressLayout!!.setOnClickListener(this)
        cutOutLayout!!.setOnClickListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // A failure while releasing the player is printed, so teardown still completes.
        try {
            videoView?.release()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    override fun onError(error: String?) {
        showError(error)
    }

    override fun onStop() {
        super.onStop()
        // Playback is paused whenever the screen leaves the foreground.
        pausePlayback()
    }

    override fun onFinish() {
        // The success event is logged and the dialog closed before the result is checked, so both
        // happen even if the result is then rejected.
        Logger.d("EditVideoActivity2", "onFinish() called; 耗时：" + System.currentTimeMillis())
        XBEventUtils.logButtonClick(-1, "cutout_success", "EditVideoActivity2")
        dismissDialog(progressDialog)
        val videoInfo = VideoDataUtils.getVideoInfo2(this, null, true)
        // A null result, an error flag or a duration of 100 or less is treated as failure.
        // Otherwise FinishActivity is opened with the info and the editor closes.
        if (videoInfo == null || videoInfo.error || videoInfo.duration <= 100) {
            showError("")
            return
        }
        val intent = FinishActivity.createIntent(this, videoInfo)
        startActivity(intent)
        finish()
    }

    /**
     * Skips dismissal once the activity is finishing or destroyed, or when the dialog is null or
     * not showing. Any exception from dismiss is printed rather than rethrown.
     */
    fun dismissDialog(dialog: ProgressDialog?) {
        if (isFinishing || isDestroyed) {
            return
        }
        if (dialog == null || !dialog.isShowing) {
            return
        }
        try {
            dialog.dismiss()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * msg goes only to the log. The user always sees the same generic failure toast, whatever the
     * message.
     */
    fun showError(msg: String?) {
        Logger.d("EditVideoActivity2", "onError() called; msg = $msg")
        XBToast.makeToast(
            this, Toast.LENGTH_SHORT,
            UIUtils.getStringRes(R.string.tips_cutout_fail)
        ).show()
        dismissDialog(progressDialog)
        IOUtils.deleteFile(null)
    }

    /**
     * Volatile, so a write on one thread is visible to reads of this flag on other threads.
     */
    @Volatile
    var isPlaying = false
    var isProcessing = false
    var videoView: XBSurfaceView? = null
    var progressDialog: ProgressDialog? = null
    var backButton: ImageView? = null
    var titleText: TextView? = null
    var playButton: ImageView? = null
    var timeText: TextView? = null
    var cutOutButton: TextView? = null
    var saveButton: TextView? = null
    var startTimeText: TextView? = null
    var endTimeText: TextView? = null
    var durationText: TextView? = null
    var minusStartButton: ImageView? = null
    var plusStartButton: ImageView? = null
    var minusEndButton: ImageView? = null
    var plusEndButton: ImageView? = null
    var speedSeekBar: SeekBar? = null
    var speedText: TextView? = null
    var muteButton: ImageView? = null
    var isMuted = false
    var denoiseLayout: LinearLayout? = null
    var divideLayout: LinearLayout? = null
    var compressLayout: LinearLayout? = null
    var cutOutLayout: LinearLayout? = null
    /**
     * Rate from the speed seek bar, in the range 0.25 to 9.
     */
    var playbackSpeed = 1f
    /**
     * Source of the current time, the total time and both cut bounds. Many methods dereference it
     * with !!, so it must be bound in onCreate first.
     */
    var audioEditLayout: AudioBlockEditLayout? = null

    /**
     * Returns false without asking the view when isPlaying is off. Otherwise it asks videoView and
     * treats any exception as not playing.
     */
    fun isVideoPlaying(): Boolean {
        if (!isPlaying) {
            return false
        }
        return try {
            videoView!!.isPlaying()
        } catch (t: Throwable) {
            t.printStackTrace()
            false
        }
    }

    fun pausePlayback() {
        if (!isPlaying) {
            return
        }
        if (isVideoPlaying()) {
            videoView?.pause()
        }
        playButton?.isSelected = false
    }

    /**
     * Moves the video and the timeline marker together, so the two stay in step.
     */
    fun seekTo(time: Int) {
        if (!isPlaying) {
            return
        }
        videoView?.seekTo(time)
        audioEditLayout?.setCurTime(time.toLong())
    }

    /**
     * Moves one cut bound by one second per call. It then reposts a runnable built with the same
     * action on mainHandler after seekDelay, so a held button keeps stepping.
     */
    fun adjustCutTime(action: String) {
        if (!isActive) return
        when (action) {
            "plusCutStartTime" -> {
                val newLeftTime =
                    if (audioEditLayout!!.cutLeftTime <= audioEditLayout!!.cutRightTime - 4000L) {
                        audioEditLayout!!.cutLeftTime + 1000L
                    } else {
                        audioEditLayout!!.cutRightTime - 3000L
                    }
                audioEditLayout?.setCutLeftTime(newLeftTime)
            }

            "minusCutStartTime" -> {
                // The start moves back 1000 ms but never below 0. For example, left 600 becomes 0.
                val newLeftTime = if (audioEditLayout!!.cutLeftTime >= 1000L) {
                    audioEditLayout!!.cutLeftTime - 1000L
                } else {
                    0L
                }
                audioEditLayout?.setCutLeftTime(newLeftTime)
            }

            "plusCutEndTime" -> {
                val newRightTime =
                    if (audioEditLayout!!.cutRightTime <= audioEditLayout!!.totalTime - 1000L) {
                        audioEditLayout!!.cutRightTime + 1000L
                    } else {
                        audioEditLayout!!.totalTime
                    }
                audioEditLayout?.setCutRightTime(newRightTime)
            }

            "minusCutEndTime" -> {
                val newRightTime =
                    if (audioEditLayout!!.cutRightTime >= audioEditLayout!!.cutLeftTime + 4000L) {
                        audioEditLayout!!.cutRightTime - 1000L
                    } else {
                        audioEditLayout!!.cutLeftTime + 3000L
                    }
                audioEditLayout?.setCutRightTime(newRightTime)
            }
        }

        // 长按时逐步加快重复间隔，最低 10ms
        if (seekDelay > 10) seekDelay -= 3
        // Starting from 100 ms, the delay goes 97, 94 and so on down to 13, then 10, reaching the
        // floor after 30 calls.
        if (seekDelay < 10) seekDelay = 10

        mainHandler.postDelayed(androidx.core.content.res.a_2(this, 3, action), seekDelay)
    }
}
