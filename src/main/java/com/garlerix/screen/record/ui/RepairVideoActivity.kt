/*
 * Shows a broken video chosen for repair next to a healthy replacement of the same size, and
 * starts the repair once a replacement is known. The source arrives through the companion
 * videoInfo field. onCreate looks up its stored dimensions through RepairManager and, if they are
 * found, takes the first video without error and of equal size from MyVideoFragment.videoList as
 * the default match. The user can swap the match by picking from RepairSelectVideoActivity, whose
 * returned path resultLauncher parses. refreshState enables the repair button only while
 * matchedVideo is set, and the repair click hands both videos to RepairingActivity through its
 * companion fields.
 */
package com.garlerix.screen.record.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import com.dream.era.common.listener.DebouncingOnClickListener
import com.dream.era.common.utils.IOUtils
import com.dream.era.common.utils.Logger
import com.dream.era.common.utils.UIUtils
import com.dream.era.common.utils.XBToast
import com.garlerix.screen.record.BaseActivity
import com.garlerix.screen.record.R
import com.garlerix.screen.record.feature.repair.RepairManager
import com.garlerix.screen.record.feature.repair.VideoMinBean
import com.garlerix.screen.record.recorder.model.VideoInfo
import com.garlerix.screen.record.ui.fragment.MyVideoFragment
import com.garlerix.screen.record.utils.ScrUtils
import com.garlerix.screen.record.utils.VideoDataUtils
import com.garlerix.screen.record.utils.XBEventUtils
import java.io.File

class RepairVideoActivity : BaseActivity() {

    companion object {
        /**
         * Must be set before launching; a null value closes the screen with a toast.
         */
        var videoInfo: VideoInfo? = null
    }

    private var tvName: TextView? = null
    private var tvDetail: TextView? = null
    private var tvAction: TextView? = null
    private var btnRepair: TextView? = null
    /**
     * Width and height that RepairManager holds for the source. When this is null, no default
     * match is searched for, and the picker receives null and lists every video without error.
     */
    private var minBean: VideoMinBean? = null
    /**
     * The replacement video; repair can only start while this is non-null.
     */
    private var matchedVideo: VideoInfo? = null


    /**
     * Registered in a field initializer, so registration happens before the activity reaches
     * STARTED, as the Activity Result API requires.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        { result ->
            // 选中的替补视频可读时才可修复
            val path = result.data?.getStringExtra("repair_ok_path_name")
            // The match is replaced only when the returned path parses to a video without error;
            // otherwise the previous match stays and the view is not redrawn.
            val picked = VideoDataUtils.getVideoInfo2(this, path, true)
            if (picked != null && !picked.error) {
                matchedVideo = picked
                refreshState()
            }
        }
    )

    /**
     * 0 返回，1 开始修复，2 选择同尺寸的替补视频。
     */
    private class RepairClickListener(private val activity: RepairVideoActivity, private val index: Int) :
        DebouncingOnClickListener() {
        override fun doClick(v: View) {
            when (index) {
                0 -> activity.onBackPressed()
                1 -> {
                    // RepairingActivity reads these fields in its onCreate, so they are set before
                    // the start call; refreshState keeps this button disabled while matchedVideo
                    // is null.
                    RepairingActivity.sourceVideo = videoInfo
                    RepairingActivity.repairedVideo = activity.matchedVideo
                    activity.startActivity(Intent(activity, RepairingActivity::class.java))
                }
                2 -> {
                    // The picker filters by this size; passing null makes it list every video
                    // without error.
                    RepairSelectVideoActivity.targetVideo = activity.minBean
                    activity.resultLauncher.launch(Intent(activity, RepairSelectVideoActivity::class.java))
                }
            }
        }
    }

    override fun onBackPressed() {
        com.dream.era.common.utils.Logger.d("RepairVideoActivity", "onBackPressed() called;")
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_repair_video)
        val pending = videoInfo
        if (pending == null) {
            XBToast.makeToast(
                this,
                0,
                UIUtils.getStringRes(R.string.ac_repair_front)
            ).show()
            this.finish()
            return
        }
        tvName = findViewById(R.id.tv_name)
        tvDetail = findViewById(R.id.tv_detail)
        tvAction = findViewById(R.id.tv_action)
        btnRepair = findViewById(R.id.btn_repair)
        minBean = RepairManager.findMinBeanList(pending.path)
        findViewById<ImageView>(R.id.back_btn)?.setOnClickListener(
            RepairClickListener(this, 0))
        findViewById<TextView>(R.id.name)?.let {
            it.text = IOUtils.getFileName(pending.path, true)
        }

        findViewById<TextView>(R.id.detail)?.let {
            val detailInfo = StringBuilder(ScrUtils.formatFileSize(pending.fileSize))
            minBean?.let {
                detailInfo.append("\n").append(it.mWidth).append("x").append(it.mHeight)
            }
            it.text = detailInfo.toString()
        }
        btnRepair?.setOnClickListener(RepairClickListener(this, 1))
        tvAction?.setOnClickListener(RepairClickListener(this, 2))

        // Default match: the cached list is scanned in order, and the first video without error
        // whose width and height both equal the source's is taken.
        minBean?.let {
            val fileSize = RepairManager.getFileSize(File(pending.path))
            val list = MyVideoFragment.videoList
            if (list != null && list.isNotEmpty()) {
                for (videoInfo in list) {
                    if (!videoInfo.error && videoInfo.width == it.mWidth && videoInfo.height == it.mHeight) {
                        matchedVideo = videoInfo
                        break
                    }
                }
            }
        }

        refreshState()
        XBEventUtils.logButtonClick(-1, "show", "RepairVideoActivity")
    }

    /**
     * Two states: with no match, the repair button is disabled and the action text asks the user
     * to pick a video. With a match, its name is shown along with its formatted size, a line break
     * and WIDTHxHEIGHT, such as 1280x720.
     */
    private fun refreshState() {
        if (matchedVideo == null) {
            btnRepair?.isEnabled = false
            tvAction?.text = UIUtils.getStringRes(R.string.ac_repair_select_no_video)
            tvName?.visibility = View.GONE
            tvDetail?.visibility = View.GONE
        } else {
            btnRepair?.isEnabled = true
            tvAction?.text = UIUtils.getStringRes(R.string.action_repair)
            tvName?.visibility = View.VISIBLE
            tvDetail?.visibility = View.VISIBLE
            matchedVideo?.let {
                tvName?.text = IOUtils.getFileName(it.path, true)
                tvDetail?.text = ScrUtils.formatFileSize(it.fileSize) + "\n" + it.width + "x" + it.height
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        resultLauncher.unregister()
    }
}
