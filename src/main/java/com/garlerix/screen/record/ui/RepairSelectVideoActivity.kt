/*
 * Lets the user pick a replacement video for a repair and returns its path to the caller in the
 * repair_ok_path_name extra. The caller sets targetVideo first, and onCreate shows its size in the
 * hint. LoadVideosTask lists, on a worker thread, the videos without error that match that size.
 * It posts the result to the main thread to fill the videos list the adapter shares. A tap stores
 * the path and calls finish, which builds the result Intent.
 */
package com.garlerix.screen.record.ui

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dream.era.common.base.TaggedClickListener
import com.dream.era.common.thread.ThreadPlus
import com.dream.era.common.utils.Logger
import com.dream.era.common.utils.UIUtils
import com.garlerix.screen.record.BaseActivity
import com.garlerix.screen.record.R
import com.garlerix.screen.record.feature.repair.VideoMinBean
import com.garlerix.screen.record.recorder.model.VideoInfo
import com.garlerix.screen.record.ui.adapter.RepairVideoAdapter
import com.garlerix.screen.record.utils.VideoDataUtils

/*
* 选择同尺寸的视频替补。
* */
class RepairSelectVideoActivity : BaseActivity(),
    RepairVideoAdapter.OnItemClickListener {

    companion object {
        /**
         * Size reference set by the launcher before starting; null, or a width of 0 or less, turns
         * size filtering off.
         */
        var targetVideo: VideoMinBean? = null
    }

    private var tvHint: TextView? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: RepairVideoAdapter? = null
    /**
     * Stays null until an item is tapped, so leaving without a tap returns an Intent with no path
     * extra.
     */
    private var selectedPath: String? = null
    private var tvEmpty: TextView? = null
    /**
     * The same list instance the adapter was built with; it is changed only on the main thread, so
     * notifyDataSetChanged matches its contents.
     */
    private val videos = ArrayList<VideoInfo?>()
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onItemClick(info: VideoInfo) {
        Logger.d("RepairSelectVideoActivity", "onItemClick() called;")
        selectedPath = info.path
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_repair_select_video)
        findViewById<ImageView>(R.id.back_btn).setOnClickListener(
            TaggedClickListener(this, 6))
        tvEmpty = findViewById(R.id.tv_empty)
        tvHint = findViewById(R.id.tv_go_title)
        recyclerView = findViewById(R.id.recycler)
        adapter = RepairVideoAdapter(this, videos)
        adapter!!.itemClickListener = this
        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = LinearLayoutManager(this)

        if (tvHint != null) {
            val format: String = UIUtils.getStringRes(R.string.ac_rsv_title_hint)
            var widthHeight: String? = null
            val videoMinBean = targetVideo
            // Example: a target of 1080 by 1920 fills the placeholder with "1080x1920"; with no
            // usable width the not_toast_msg string is used instead.
            if (videoMinBean != null && videoMinBean.mWidth > 0) {
                widthHeight = videoMinBean.mWidth.toString() + "x" + videoMinBean.mHeight
            }
            if (widthHeight == null) {
                widthHeight = UIUtils.getStringRes(R.string.not_toast_msg)
            }
            tvHint!!.text = String.format(format, widthHeight)
        }
        ThreadPlus.execute(LoadVideosTask(this))
    }

    /**
     * 加载可作替补的视频：正常的视频，尺寸已知时只要同尺寸的。
     */
    private class LoadVideosTask(private val activity: RepairSelectVideoActivity) : Runnable {
        override fun run() {
            val target = targetVideo
            // A video is kept when it has no error and either no size is known or both its width
            // and height equal the target's, so a 1920x1080 file does not match a 1080x1920
            // target.
            val list = VideoDataUtils.listVideosByFile(activity, VideoDataUtils.VideoStatus.NOT_DELETE, true).filter {
                !it.error && (target == null || target.mWidth <= 0 || (it.width == target.mWidth && it.height == target.mHeight))
            }
            // RecyclerView adapters must be updated on the main thread, so the list swap and the
            // empty view change are posted there.
            activity.mainHandler.post {
                activity.videos.clear()
                activity.videos.addAll(list)
                activity.adapter?.notifyDataSetChanged()
                activity.tvEmpty?.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Overridden so that every exit through finish, whether an item tap or system back, sets a
     * result. The code -1 equals Activity.RESULT_OK, so the caller gets OK even with no selection
     * and must check for the extra. When the activity is embedded in a parent, the result is also
     * set on the parent.
     */
    override fun finish() {
        Logger.d("RepairSelectVideoActivity", "finish() called;")
        val intent = Intent()
        if (!TextUtils.isEmpty(selectedPath)) {
            intent.putExtra("repair_ok_path_name", selectedPath)
        }
        if (parent == null) {
            setResult(-1, intent)
        } else {
            parent.setResult(-1, intent)
        }
        this.setResult(-1, intent)
        super.finish()
    }
}
