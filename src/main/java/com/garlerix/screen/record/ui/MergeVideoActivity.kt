/*
 * Lets the user build an ordered list of video segments, preview any one of them, and join them
 * into a single file. The first segment arrives through the static pendingVideo before the screen
 * starts. More segments are added through SelectVideoListActivity, which calls back into
 * onVideosPicked at the position saved by onItemMove. Selecting or deleting a segment points the
 * shared XBSurfaceView at that segment's path through setupPlayer, and the prepared flag holds
 * back pause, seek and start until the player reports playback. A merge writes a concat list file
 * and passes the work to XBEditSDK, and MergeVideoActivityMergeClosure handles the result.
 */
package com.garlerix.screen.record.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dream.era.common.base.ConfirmDialog
import com.dream.era.common.base.ProgressDialog
import com.dream.era.common.listener.DebouncingOnClickListener
import com.dream.era.common.listener.ICallback
import com.dream.era.common.utils.DateUtils
import com.dream.era.common.utils.IOUtils
import com.dream.era.common.utils.Logger
import com.dream.era.common.utils.UIUtils
import com.dream.era.common.utils.XBToast
import com.dream.era.tools.edit.api.XBEditSDK
import com.garlerix.screen.record.BaseActivity
import com.garlerix.screen.record.R
import com.garlerix.screen.record.editor.VideoEditHelper
import com.garlerix.screen.record.recorder.model.VideoInfo
import com.garlerix.screen.record.ui.adapter.AudioBlockAdapter
import com.garlerix.screen.record.utils.ScrUtils
import com.garlerix.screen.record.utils.XBEventUtils
import java.io.File
import java.util.concurrent.atomic.AtomicReference

class MergeVideoActivity : BaseActivity(), AudioBlockAdapter.IOnItemListener, SelectVideoListActivity.IPickerListener {
    private var currentVideo: VideoInfo? = null //当前选中的视频
    private var adapter: AudioBlockAdapter? = null
    private var videoPath //当前要播放的视频地址
            : String? = null
    private var lastVideoPath: String? = null
    private var currentBlock: AudioBlockAdapter.AudioBlockBean? = null
    /**
     * Index in blocks of the selected segment, set by selectBlock and when the selected segment is
     * deleted.
     */
    private var currentIndex = 0
    private val ivPlay by lazy {
        findViewById<ImageView>(R.id.iv_play)
    }

    private val tvStartTime by lazy {
        findViewById<TextView>(R.id.tv_start_time)
    }

    private val tvTotalTime by lazy {
        findViewById<TextView>(R.id.tv_total_time)
    }

    private val sbProcess by lazy {
        findViewById<SeekBar>(R.id.sb_process)
    }

    private val xbSurfaceView by lazy {
        findViewById<XBSurfaceView>(R.id.xb_surface_view)
    }

    private val tvOutputInfo by lazy { findViewById<TextView>(R.id.tv_output_info) }
    private val rvList by lazy { findViewById<RecyclerView>(R.id.rv_list) }
    /**
     * Segments in the order they will be joined; mergeBlocks builds its path list straight from
     * this order.
     */
    private val blocks = arrayListOf<AudioBlockAdapter.AudioBlockBean>()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Cleared on the first onResume, so the lifecycle prepares the player only once; later
     * preparation comes from selectBlock.
     */
    @Volatile
    private var needsStart = true
    /**
     * False from setupPlayer until onPlayStart. While it is false, pausePlayback does nothing and
     * the play button cannot start playback.
     */
    @Volatile
    private var prepared = false
    /**
     * Where the next picked videos are inserted; onVideosPicked moves it past each insert.
     */
    @Volatile
    private var insertPosition = 0

    /**
     * Stores the position handed in by the adapter and opens the picker. This activity is
     * registered as the static pickerListener so the picker can deliver its choice back here.
     */
    override fun onItemMove(n: Int) {
        Logger.d("MergeVideoActivity", "onItemAddClick() called; position = $n")
        insertPosition = n
        val intent = Intent(
            this,
            SelectVideoListActivity::class.java
        ).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        SelectVideoListActivity.pickerListener = this
        startActivity(intent)
    }
    /**
     * Inserts the picks at insertPosition in the order given, moving the position on after each
     * one. For example, blocks [A, B] with insertPosition 1 and picks [X, Y] give [A, X, Y, B] and
     * leave insertPosition at 3. An empty pick changes nothing.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun onVideosPicked(list: ArrayList<VideoInfo>) {
        if (list.isNotEmpty()) {
            for (v in list) {
                blocks.add(
                    insertPosition,
                    AudioBlockAdapter.AudioBlockBean(v, v.duration)
                )
                insertPosition++
            }
            updateOutputInfo()
            adapter?.notifyDataSetChanged()
        }

    }

    /**
     * Shows the sum of every segment's duration as the expected output length, so it must run
     * again after each add or delete.
     */
    private fun updateOutputInfo() {
        val duration = blocks.sumOf { it.audioInfo.duration }
        tvOutputInfo.text = String.format(
            UIUtils.getStringRes(R.string.merge_output_info),
            DateUtils.formatDuration(duration)
        )
    }

    /**
     * Tapping the segment that is already selected is ignored, so the player is not reset during
     * playback.
     */
    override fun onItemClick(audioBlockBean: AudioBlockAdapter.AudioBlockBean, position: Int) {
        if (currentBlock == audioBlockBean) {
            return
        }
        selectBlock(audioBlockBean, position)
    }



    /**
     * Deletion is refused while only one segment remains, so blocks never becomes empty. If the
     * selected segment is removed, the segment that slides into its index is selected, or the new
     * last one if it was at the end. For example, deleting index 2 of three segments leaves two
     * and selects index 1.
     */
    @SuppressLint("SetTextI18n", "NotifyDataSetChanged")
    override fun onItemDelete2(item: AudioBlockAdapter.AudioBlockBean, index: Int) {
        if (blocks.size > 1) {
            if (currentBlock == item) {
                Logger.d("MergeVideoActivity", "onItemDelete() 删除的为当前播放的")
                pausePlayback()
                blocks.removeAt(index)
                currentIndex = index
                if (index >= blocks.size) {
                    currentIndex = blocks.size - 1
                }
                selectBlock(blocks[currentIndex], currentIndex)
            } else {
                blocks.removeAt(index)
                adapter?.notifyDataSetChanged()
            }
            updateOutputInfo()
        }
    }

    /**
     * Also reached from the top back button. The screen finishes only on confirm; cancel leaves
     * everything as it is.
     */
    override fun onBackPressed() {
        Logger.d("MergeVideoActivity", "onBackPressed() called;")
        ConfirmDialog(this,
            UIUtils.getStringRes(R.string.tips_exit_title),
            UIUtils.getStringRes(R.string.tips_exit_subtitle),
            object : ICallback {
                override fun onConfirm() {
                    finish()
                }

                override fun onCancel() {
                }
            }).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_merge_video)
        findViewById<ImageView>(R.id.top_back).setOnClickListener(MergeClickListener(this, 0))
        findViewById<TextView>(R.id.iv_confirm_merge).setOnClickListener(MergeClickListener(this, 1))
        adapter = AudioBlockAdapter(this, blocks, this, true)
        rvList.layoutManager =
            LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        rvList.adapter = adapter
        // The starting video is handed over through the static field; without it there is nothing
        // to show, so the screen closes.
        currentVideo = pendingVideo
        if (currentVideo == null) {
            finish()
            return
        }
        XBEventUtils.logButtonClick(-1, "show", "MergeVideoActivity")
        currentVideo?.apply {
            // Metadata is loaded before the path and duration are read for the first segment.
            loadMetadata()
            videoPath = path
        }
        lastVideoPath = videoPath
        currentVideo?.let {
            blocks.clear()
            blocks.add(AudioBlockAdapter.AudioBlockBean(it, it.duration))
            currentBlock = blocks[0]
            currentIndex = 0
            adapter?.selectedBean = currentBlock!!
            adapter?.notifyDataSetChanged()
            setupPlayer()
        }
        // Clears the temp directory, which is also where mergeBlocks writes its list files.
        try {
           IOUtils.deleteFile(ScrUtils.getTempDir(this))
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * Acts only once the player has started. The isPlaying check is wrapped so that a throw there
     * still lets the icon switch to the paused look, which happens whether or not playback was
     * running.
     */
    private fun pausePlayback() {
        if (!prepared) {
            return
        }
        var playing = false
        try {
            playing = prepared && xbSurfaceView.isPlaying()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
        if (playing) {
            xbSurfaceView.pause()
        }
        ivPlay.isSelected = false
    }

    /**
     * Makes item the selected segment in both the strip and the player, so item must not be null.
     * The player is rebuilt for the new path and prepared, and the icon is set to playing before
     * onPlayStart arrives.
     */
    private fun selectBlock(item: AudioBlockAdapter.AudioBlockBean?, index: Int) {
        adapter?.selectedBean = item
        adapter?.notifyDataSetChanged()
        currentBlock = item
        currentIndex = index
        currentVideo = item!!.audioInfo
        videoPath = currentVideo!!.path
        setupPlayer()
        xbSurfaceView.prepare()
        ivPlay.isSelected = true
    }

    /**
     * Stops and rewinds any current playback, resets the media player, and loads videoPath,
     * marking the player unprepared until onPlayStart. Each call replaces the playback, seek bar
     * and play button listeners, so they act on the current segment.
     */
    private fun setupPlayer() {
        if (currentVideo == null) return
        pausePlayback()
        if (prepared) {
            xbSurfaceView.seekTo(0)
        }
        val view = xbSurfaceView
        try {
            view.mediaPlayer.reset()
        }catch (t: Throwable) {
            t.printStackTrace()
        }
        try {
            prepared = false
            xbSurfaceView.setUrl(videoPath)
            xbSurfaceView.setOnVideoPlayingListener(object :
                XBSurfaceView.OnVideoPlayingListener {
                override fun onDurationReady(duration: Int) {

                }

                // Playback has begun, so the player can be used: prepared is set, and the time
                // labels are filled from the live position and duration.
                override fun onPlayStart() {
                    prepared = true
                    val start =  xbSurfaceView.currentPosition
                    val end =  xbSurfaceView.getDuration()
                    tvStartTime.text = DateUtils.formatTime(start.toLong())
                    tvTotalTime.text = DateUtils.formatTime(end.toLong())
                    ivPlay.isSelected = true
                }

                // The seek bar range follows the reported total, so max and progress share one
                // unit. A blank formatted time is shown as 00:00.
                override fun onProgress(total: Int, current: Int) {
                    val time = DateUtils.formatTime(current.toLong())
                    tvStartTime.text = if (TextUtils.isEmpty(time)) "00:00" else time
                    sbProcess.max = total
                    sbProcess.progress = current
                }

                override fun onVideoSizeChanged2() {
                }

                override fun onPlayOver() {
                    pausePlayback()
                }
            })
            sbProcess.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                // Only drags by the user seek. Progress set from onProgress would otherwise seek
                // the player back onto its own position.
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    if (fromUser) {
                        val current = seekBar.progress
                        xbSurfaceView.seekTo(current)
                        val time = DateUtils.formatTime(current.toLong())
                        tvStartTime.text = if (TextUtils.isEmpty(time)) "00:00" else time
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
            ivPlay.setOnClickListener(object : DebouncingOnClickListener() {
                override fun doClick(v: View) {
                    // The selected icon means playing, so a tap pauses. Otherwise playback starts
                    // only after the player is prepared, and start is skipped if it is already
                    // running.
                    if (ivPlay.isSelected) {
                        pausePlayback()
                    } else if (prepared) {
                        var playing = false
                        try {
                            playing = prepared && xbSurfaceView.isPlaying()
                        }catch (t: Throwable) {
                            t.printStackTrace()
                        }
                        if (!playing) {
                            xbSurfaceView.start()
                        }
                        ivPlay.isSelected = true
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Any throw from release is caught so that teardown still completes.
        try {
            xbSurfaceView.release()
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    /**
     * Playback pauses when the screen is hidden and stays paused on return, because onResume
     * prepares only on the first start.
     */
    override fun onStop() {
        super.onStop()
        pausePlayback()
    }

    override fun onResume() {
        super.onResume()
        if (needsStart) {
            needsStart = false
            xbSurfaceView.prepare()
        }
    }

    /**
     * 0 返回，1 按列表顺序合并所有段。
     */
    private class MergeClickListener(private val activity: MergeVideoActivity, private val index: Int) :
        DebouncingOnClickListener() {
        override fun doClick(v: View) {
            when (index) {
                0 -> activity.onBackPressed()
                1 -> activity.mergeBlocks()
            }
        }
    }

    /**
     * Playback is paused before joining. The output path is derived from the first segment's path
     * with the -merge tag, and the list file gets a timestamp name under the temp directory.
     */
    private fun mergeBlocks() {
        // 至少两个视频才能合并
        if (blocks.size < 2) {
            XBToast.makeToast(this, Toast.LENGTH_SHORT, UIUtils.getStringRes(R.string.merge_need_two)).show()
            return
        }
        pausePlayback()
        val paths = ArrayList(blocks.map { it.audioInfo.path })
        val output = VideoEditHelper.getNewVideoPath(this, paths[0], "-merge")
        val listFile = File(ScrUtils.getTempDir(this), DateUtils.getTimeStamp().toString() + ".txt")
        IOUtils.createDirs(listFile.parentFile)
        // concat 的列表文件：每段一行 file '<path>'，按列表顺序
        if (output.isEmpty() || !IOUtils.writeFile(listFile.absolutePath, paths.joinToString("\n") { "file '$it'" })) {
            XBToast.makeToast(this, Toast.LENGTH_SHORT, UIUtils.getStringRes(R.string.merge_fail)).show()
            return
        }
        // The dialog stays up until the closure dismisses it on finish or error. The output path
        // is carried in an AtomicReference so the closure can read it back when the merge
        // completes.
        val dialog = ProgressDialog(this, UIUtils.getStringRes(R.string.merge_processing), true, true)
        dialog.show()
        XBEditSDK.mergeVideo(this, paths, listFile.absolutePath, output,
            MergeVideoActivityMergeClosure(this, AtomicReference(output), dialog))
    }

    companion object {
        /**
         * Set by the caller before this screen starts. It is read in onCreate and never cleared
         * here.
         */
        var pendingVideo //进入页面时的首个视频
                : VideoInfo? = null
    }
}
