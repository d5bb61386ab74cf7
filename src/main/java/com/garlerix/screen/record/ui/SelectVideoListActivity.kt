/*
 * Lets the user check several videos and hands a copy of the checked list to the companion
 * pickerListener. The adapter shares allVideos and selectedVideos with the activity and reports
 * the checked count through onItemChecked, which updates the confirm text. Videos load on a
 * worker, keeping only entries without error, and are posted to the main thread. The confirm
 * button refuses an empty selection, while back closes without calling the listener.
 */
package com.garlerix.screen.record.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dream.era.common.listener.DebouncingOnClickListener
import com.dream.era.common.thread.ThreadPlus
import com.dream.era.common.utils.UIUtils
import com.dream.era.common.utils.XBToast
import com.garlerix.screen.record.BaseActivity
import com.garlerix.screen.record.R
import com.garlerix.screen.record.recorder.model.VideoInfo
import com.garlerix.screen.record.ui.adapter.SelectVideoListAdapter
import com.garlerix.screen.record.utils.VideoDataUtils

class SelectVideoListActivity : BaseActivity(),
    SelectVideoListAdapter.OnItemCheckListener {

    companion object {
        /**
         * Static, so the caller sets it before starting and it outlives this screen; when it is
         * null, confirm closes the screen without delivering anything.
         */
        var pickerListener: IPickerListener? = null
    }

    private var recyclerView: RecyclerView? = null
    private var adapter: SelectVideoListAdapter? = null
    private val allVideos = ArrayList<VideoInfo?>()
    /**
     * Passed to the adapter along with allVideos; the activity itself never modifies it and only
     * reads its size and contents.
     */
    private val selectedVideos = ArrayList<VideoInfo>()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * lazy defers findViewById until first use, which must come after setContentView.
     */
    private val emptyViewLazy = lazy { findViewById<TextView>(R.id.tv_empty) }
    private val okViewLazy = lazy { findViewById<TextView>(R.id.tv_name) }

    override fun onItemChecked(count: Int) {
        // Example: with three items checked, the ac_select_count format receives 3 for its
        // placeholder, and the confirm text shows that count.
        okViewLazy.value.text = String.format(
            UIUtils.getStringRes(R.string.ac_select_count),
            count
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_video_list)
        findViewById<ImageView>(R.id.back_btn).setOnClickListener(
            SelectClickListener(this, 0))
        okViewLazy.value.text =
            String.format(UIUtils.getStringRes(R.string.ac_select_count), selectedVideos.size)
        recyclerView = findViewById<RecyclerView>(R.id.recycler)
        adapter =
            SelectVideoListAdapter(this, allVideos, selectedVideos, this)
        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = LinearLayoutManager(this)

        okViewLazy.value.setOnClickListener(SelectClickListener(this, 1))
        ThreadPlus.execute {
            val list = VideoDataUtils.listVideosByFile(this, VideoDataUtils.VideoStatus.NOT_DELETE, true)
                .filter { !it.error }
            mainHandler.post {
                allVideos.clear()
                allVideos.addAll(list)
                adapter?.notifyDataSetChanged()
                // The empty hint depends on the filtered list, so it also shows when every stored
                // video has an error.
                emptyViewLazy.value.visibility = if (allVideos.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * 0 返回，1 确定：把选中的视频交给 pickerListener，未选择时提示。
     */
    private class SelectClickListener(private val activity: SelectVideoListActivity, private val index: Int) :
        DebouncingOnClickListener() {
        override fun doClick(v: View) {
            if (index == 1) {
                if (activity.selectedVideos.isEmpty()) {
                    XBToast.makeToast(activity, 0, UIUtils.getStringRes(R.string.select_video_empty)).show()
                    return
                }
                // A copy is passed, so the listener's list does not change with later edits to
                // selectedVideos.
                pickerListener?.onVideosPicked(ArrayList(activity.selectedVideos))
            }
            // Back (index 0) and a confirm with a selection both close the screen.
            activity.finish()
        }
    }

    interface IPickerListener {
        fun onVideosPicked(videos: ArrayList<VideoInfo>)
    }
}
