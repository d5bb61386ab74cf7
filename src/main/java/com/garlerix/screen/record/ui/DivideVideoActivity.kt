/*
 * Lets the user cut one video into pieces. The video handed over in sharedVideoInfo starts as a
 * single block in a horizontal list. The selected block plays in the surface view while
 * AudioBlockLayout shows and drags its time. Dividing sends the selected block's path and play
 * position to the edit API, and DivideVideoActivityDivideClosure swaps that block for its two
 * halves. Saving copies blocks whose path differs from the starting video to new files on a worker
 * thread. pausePlayback, seekTo and isVideoPlaying do nothing until onPlayStart sets
 * isPlayerReady, which initVideoPlayer clears for each newly loaded block.
 */
package com.garlerix.screen.record.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dream.era.common.base.ConfirmDialog
import com.dream.era.common.base.ProgressDialog
import com.dream.era.common.listener.DebouncingOnClickListener
import com.dream.era.common.listener.ICallback
import com.dream.era.common.thread.ThreadPlus
import com.dream.era.common.utils.DateUtils
import com.dream.era.common.utils.IOUtils
import com.dream.era.common.utils.Logger
import com.dream.era.common.utils.UIUtils
import com.dream.era.common.utils.XBToast
import com.dream.era.tools.edit.api.manager.DependManager
import com.garlerix.screen.record.BaseActivity
import com.garlerix.screen.record.R
import com.garlerix.screen.record.editor.VideoEditHelper
import com.garlerix.screen.record.event.UpdateVideoEvent
import com.garlerix.screen.record.recorder.model.VideoInfo
import com.garlerix.screen.record.ui.adapter.AudioBlockAdapter
import com.garlerix.screen.record.ui.view.AudioBlockLayout
import com.garlerix.screen.record.utils.ScrUtils
import com.garlerix.screen.record.utils.VideoDataUtils
import com.garlerix.screen.record.utils.XBEventUtils
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * 分割。
 */
class DivideVideoActivity : BaseActivity(), AudioBlockAdapter.IOnItemListener {
    /**
     * Views are looked up lazily on first read, so none of them may be touched before
     * setContentView in onCreate has run.
     */
    private val llPlay: LinearLayout by lazy { findViewById(R.id.ll_play) }
    private val ivPlay: ImageView by lazy { findViewById(R.id.iv_play) }
    private val surfaceView: XBSurfaceView by lazy { findViewById(R.id.surface_view) }
    private val audioBlockLayout: AudioBlockLayout by lazy { findViewById(R.id.audio_block_layout) }
    private val rvList: RecyclerView by lazy { findViewById(R.id.rv_list) }

    // 列表数据
    val blocks = ArrayList<AudioBlockAdapter.AudioBlockBean>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private var blockAdapter: AudioBlockAdapter? = null

    private var videoInfo: VideoInfo? = null
    private var videoPath: String? = null
    /**
     * Path of the video the screen opened with; saveBlocks skips any block still at this path and
     * names new files after it.
     */
    private var initialVideoPath: String? = null
    @Volatile
    private var isPlaying = false
    private var selectedBlock: AudioBlockAdapter.AudioBlockBean? = null
    private var selectedIndex: Int = 0

    /**
     * Set true only in onPlayStart and cleared in initVideoPlayer; while false, pausing, seeking
     * and play checks are skipped, and dividing sees position 0.
     */
    @Volatile
    private var isPlayerReady = false
    /**
     * Remembers that playback was running when a drag on the bar began, so onDragEnd can restart
     * it.
     */
    private var resumeAfterSeek = false

    @Volatile
    private var firstResume =  true

    // 保存当前目标视频信息。
    companion object {
        /**
         * Must be set by the caller before this screen starts; onCreate finishes at once when it
         * is null.
         */
        @JvmField
        var sharedVideoInfo: VideoInfo? = null

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_divide_video)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(ActivityClickListener(this, 0))
        findViewById<TextView>(R.id.tv_save).setOnClickListener(ActivityClickListener(this, 1))
        findViewById<TextView>(R.id.tv_divide).setOnClickListener(ActivityClickListener(this, 2))

        audioBlockLayout.enablePlayBar = true
        blockAdapter = AudioBlockAdapter(this, blocks, this, false)
        rvList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rvList.adapter = blockAdapter

        // 加载视频
        videoInfo = sharedVideoInfo
        if (videoInfo == null) {
            finish()
            return
        }

        // Metadata is loaded before duration is read for the first block below.
        videoInfo!!.loadMetadata()
        XBEventUtils.logButtonClick(-1, "show", "DivideVideoActivity")

        videoPath = videoInfo!!.path
        initialVideoPath = videoPath
        blocks.clear()
        // The list starts as one block spanning the whole video.
        blocks.add(AudioBlockAdapter.AudioBlockBean(videoInfo!!, videoInfo!!.duration))
        selectedBlock = blocks[0]
        selectedIndex = 0
        audioBlockLayout.setAudioInfo(selectedBlock!!.audioInfo)
        blockAdapter?.selectedBean = selectedBlock!!
        blockAdapter?.notifyDataSetChanged()

        // This only sets the source and listeners; the first prepare happens in onResume.
        initVideoPlayer()

        try {
            // divideSelected writes its two output files into this directory; a failure here is
            // only printed.
            IOUtils.prepareDir(ScrUtils.getTempDir(this))
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    // 列表点击切换视频播放。
    override fun onItemClick(bean: AudioBlockAdapter.AudioBlockBean, position: Int) {
        if (selectedBlock == bean) { // 防止重复点击。
            return
        }
        selectBlock(bean, position)
    }

    private class VideoPlayingListener(private val activity: DivideVideoActivity) : XBSurfaceView.OnVideoPlayingListener {
        override fun onDurationReady(duration: Int) {
        }

        /**
         * Playback has started, so the player is now usable: the bar is reset to the current block
         * at the player's position and the play button shows the playing state.
         */
        override fun onPlayStart() {
            activity.isPlayerReady = true
            val curProgress = activity.surfaceView.currentPosition
            activity.audioBlockLayout.setAudioInfo(activity.videoInfo!!)
            activity.audioBlockLayout.setCurTime(curProgress.toLong())
            activity.getPlayButton().isSelected = true
        }

        override fun onVideoSizeChanged2() {
        }

        override fun onProgress(position: Int, curTime: Int) {
            activity.audioBlockLayout.setCurTime(curTime.toLong())
        }

        override fun onPlayOver() {
            // Clears the play button so the next tap starts playback again.
            activity.pausePlayback()
        }
    }

    private class HandleExitCallback(private val activity: DivideVideoActivity) : ICallback {
        override fun onConfirm() {
            activity.finish()
        }

        override fun onCancel() {
        }
    }

    /**
     * Nothing happens when only one block is left. Example: blocks A,B,C with C selected at 2;
     * deleting C leaves size 2, position 2 >= 2, so B at index 1 is selected and reloaded.
     */
    override fun onItemDelete2(bean: AudioBlockAdapter.AudioBlockBean, position: Int) {
        if (blocks.size > 1) {
            if (selectedBlock == bean) { // 删除的视频是正在播放的，则切换到同位置的视频。
                Logger.d("DivideVideoActivity", "onItemDelete() 删除的为当前播放的")
                pausePlayback()
                blocks.removeAt(position)
                selectedIndex = position
                if (position >= blocks.size) { // 最后一个
                    selectedIndex = blocks.size - 1
                }
                selectBlock(blocks[selectedIndex], selectedIndex)
            } else {
                blocks.removeAt(position)
                // Keeps selectedIndex on the same block after the shift, e.g. selected 2, delete
                // 0, selected becomes 1.
                if (position < selectedIndex) {
                    selectedIndex--
                }
                // Deleting a block that is not selected only refreshes the list and the selected
                // index; playback is left alone.
                blockAdapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onItemMove(position: Int) {
        Logger.d("DivideVideoActivity", "onItemAddClick() called; position = $position")
    }

    override fun onBackPressed() {
        Logger.d("DivideVideoActivity", "onBackPressed() called;")
        // Only the dialog's confirm finishes the screen; cancel leaves everything as is.
        ConfirmDialog(this, UIUtils.getStringRes(R.string.common_dialog_titile), UIUtils.getStringRes(R.string.dialog_msg_tip),
            HandleExitCallback(this)).show()
    }

    /**
     * Used from async callbacks that may arrive after the screen closed; exceptions from dismiss
     * are printed and dropped.
     */
    fun dismissDialogSafely(dialog: ProgressDialog) {
        if (isFinishing || isDestroyed) {
            return
        }
        if (dialog.isShowing) {
            try {
                dialog.dismiss()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
    }

    private fun initVideoPlayer() {
        if (videoInfo == null) return
        // Pause and seek act on the previous source only if it was ready; the player is then
        // reset, the new url set and the listeners attached again, without preparing.
        pausePlayback()
        seekTo(0)
        surfaceView.mediaPlayer.apply {
            try {
                reset()
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        try {
            isPlayerReady = false
            surfaceView.url = videoPath
            surfaceView.setOnVideoPlayingListener(VideoPlayingListener(this))
            audioBlockLayout.setChangeListener(MediaPlayerChangeListener(this))
            llPlay.setOnClickListener(PlayerClickListener(this))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reports false before the player is ready or when the query throws.
     */
    private fun isVideoPlaying(): Boolean {
        return if (isPlayerReady) {
            try {
                surfaceView.isPlaying
            } catch (e: Throwable) {
                e.printStackTrace()
                false
            }
        } else {
            false
        }
    }

    private class PlayerClickListener(private val activity: DivideVideoActivity) : DebouncingOnClickListener() {
        override fun doClick(view: View) {
            // The button's selected flag acts as the toggle; a tap before the player is ready does
            // nothing.
            if (!activity.getPlayButton().isSelected) {
                if (activity.isPlayerReady) {
                    if (!activity.isVideoPlaying()) {
                        activity.surfaceView.start()
                    }
                    activity.getPlayButton().isSelected = true
                }
            } else {
                activity.pausePlayback()
            }
        }
    }

    /**
     * 0 返回，1 保存：把各段存为新视频，2 在播放位置把选中的段分成两段。
     */
    private class ActivityClickListener(private val activity: DivideVideoActivity, private val index: Int) :
        DebouncingOnClickListener() {
        override fun doClick(view: View) {
            when (index) {
                0 -> activity.onBackPressed()
                1 -> activity.saveBlocks()
                2 -> activity.divideSelected()
            }
        }
    }

    private fun divideSelected() {
        val info = selectedBlock?.audioInfo ?: return
        // Example with a 10000 ms block: 500 and 9500 are rejected, 5000 is accepted; an unready
        // player gives 0, which is always rejected.
        val time = if (isPlayerReady) surfaceView.currentPosition.toLong() else 0L
        // 分割点距离首尾都至少一秒
        if (time < 1000 || time > info.duration - 1000) {
            XBToast.makeToast(this, 0, UIUtils.getStringRes(R.string.divide_position_invalid)).show()
            return
        }
        pausePlayback()
        // Both halves share the source file name plus a time stamp, told apart by the -1 and -2
        // suffixes.
        val name = IOUtils.getFileName(info.path, false) + "-" + DateUtils.getTimeFileName()
        val first = File(ScrUtils.getTempDir(this), "$name-1.mp4").absolutePath
        val second = File(ScrUtils.getTempDir(this), "$name-2.mp4").absolutePath
        val dialog = ProgressDialog(this, UIUtils.getStringRes(R.string.divide_processing), true, true)
        dialog.show()
        val api = DependManager.getInstance()
        if (api == null) {
            dismissDialogSafely(dialog)
            return
        }
        // selectedIndex is captured now; the closure later replaces the block at that index.
        api.divideVideo(this, time, info.path, first, second,
            DivideVideoActivityDivideClosure(this, first, second, selectedIndex, dialog))
    }

    private fun saveBlocks() {
        // 只保存分割出的段，原视频不动
        val parts = blocks.map { it.audioInfo.path }.filter { it != initialVideoPath }
        if (parts.isEmpty()) {
            XBToast.makeToast(this, 0, UIUtils.getStringRes(R.string.divide_nothing_to_save)).show()
            return
        }
        pausePlayback()
        val dialog = ProgressDialog(this, UIUtils.getStringRes(R.string.divide_saving), false, true)
        dialog.show()
        ThreadPlus.execute {
            var saved: VideoInfo? = null
            for (path in parts) {
                // Each part gets a new path derived from the starting video with a "-divide" tag;
                // an empty result skips that part.
                val target = VideoEditHelper.getNewVideoPath(this, initialVideoPath, "-divide")
                // copyFile returning 0 is taken as success.
                if (target.isNotEmpty() && IOUtils.copyFile(File(path), File(target)) == 0) {
                    // Ends up holding the info of the last part that was copied and read; that one
                    // is shown in FinishActivity.
                    saved = VideoDataUtils.getVideoInfo2(this, target, true) ?: saved
                }
            }
            // Back on the main thread for dialog, toast and navigation.
            mainHandler.post {
                dismissDialogSafely(dialog)
                val info = saved
                if (info == null) {
                    XBToast.makeToast(this, 0, UIUtils.getStringRes(R.string.msg_file_process_fail)).show()
                } else {
                    EventBus.getDefault().post(UpdateVideoEvent())
                    startActivity(FinishActivity.createIntent(this, info))
                    finish()
                }
            }
        }
    }

    private fun getPlayButton(): ImageView {
        return ivPlay
    }

    private class MediaPlayerChangeListener(private val activity: DivideVideoActivity) :
        AudioBlockLayout.IChangeListener {
        override fun onEventStart() {
            // A drag pauses playback and records whether it was running so it can resume at the
            // end.
            if (activity.isVideoPlaying()) {
                activity.resumeAfterSeek = true
            }
            activity.pausePlayback()
        }

        override fun onDragStart(curTime: Long) {
            Logger.d("DivideVideoActivity", "onStartTrackingTouch() called; curTime = $curTime")
        }

        override fun onDragging(curTime: Long) {
            Logger.d("DivideVideoActivity", "onCurTimeChanged() called; curTime = $curTime")
            // Seeks on every drag step so the picture follows the finger.
            activity.seekTo(curTime.toInt())
        }

        override fun onDragEnd(curTime: Long) {
            Logger.d("DivideVideoActivity", "onStopTrackingTouch() called; curTime = $curTime")
            activity.seekTo(curTime.toInt())
            if (activity.resumeAfterSeek && activity.isPlayerReady) {
                if (!activity.isVideoPlaying()) {
                    activity.surfaceView.start()
                }
                activity.getPlayButton().isSelected = true
            }
            activity.resumeAfterSeek = false
        }
    }

    /**
     * Clears the play button whenever the player is ready, even if it was already paused.
     */
    private fun pausePlayback() {
        if (!isPlayerReady) {
            return
        }
        if (isVideoPlaying()) {
            surfaceView.pause()
        }
        getPlayButton().isSelected = false
    }

    private fun seekTo(curProgress: Int) {
        if (!isPlayerReady) {
            return
        }
        surfaceView.seekTo(curProgress)
        audioBlockLayout.setCurTime(curProgress.toLong())
    }

    /**
     * Marks the block in the list, loads it into the bar, resets the player to its path and
     * prepares it; the play button is set at once, and onPlayStart later marks the player ready.
     */
    fun selectBlock(bean: AudioBlockAdapter.AudioBlockBean, position: Int) {
        blockAdapter?.selectedBean = bean
        blockAdapter?.notifyDataSetChanged()
        selectedBlock = bean
        selectedIndex = position
        videoInfo = bean.audioInfo
        videoPath = videoInfo!!.path
        // 需要刷新播放
        audioBlockLayout.setAudioInfo(videoInfo!!)
        initVideoPlayer()
        surfaceView.prepare()
        getPlayButton().isSelected = true
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Errors from release are printed so the destroy still completes.
            surfaceView.release()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onStop() {
        super.onStop()
        // Playback stops whenever the screen leaves the foreground.
        pausePlayback()
    }

    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
            surfaceView.prepare()
        }
    }
}
