/*
 * Lists VideoInfo entries with a check box each. The selection is kept in the caller's
 * checkedList, which this adapter adds to and removes from directly. Each change reports the new
 * size of checkedList through checkListener.onItemChecked. Binding loads metadata and fills the
 * text views. It then binds an existing cover at once, or, after VideoDataUtils.coversLoaded,
 * binds the result of loadBitmap2 on the main thread if the holder still shows that entry.
 */
package com.garlerix.screen.record.ui.adapter

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.dream.era.common.utils.DateUtils
import com.dream.era.common.utils.IOUtils
import com.dream.era.common.utils.Logger
import com.garlerix.screen.record.R
import com.garlerix.screen.record.recorder.api.IGetImageCallback
import com.garlerix.screen.record.recorder.model.VideoInfo
import com.garlerix.screen.record.utils.ScrUtils
import com.garlerix.screen.record.utils.VideoDataUtils

class SelectVideoListAdapter(private val context: Context,
                             private val dataList: ArrayList<VideoInfo?>,
                             private val checkedList: ArrayList<VideoInfo>,
                             private val checkListener: OnItemCheckListener): RecyclerView.Adapter<SelectVideoListAdapter.MyViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    private val mainHandler = Handler(Looper.getMainLooper())

    companion object {
        private const val TAG = "SelectVideoListAdapter"
    }
    /**
     * Views are looked up once in the constructor, so onCreateViewHolder only inflates the layout.
     */
    class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val cardView: CardView = view.findViewById(R.id.select_card_view)
        val thumbnail: ImageView = view.findViewById(R.id.rvl_thumbnail)
        val nameText: TextView = view.findViewById(R.id.rvl_tv_name)
        val dateText: TextView = view.findViewById(R.id.rvl_time)
        val sizeText: TextView = view.findViewById(R.id.rvl_tv_size)
        val resolutionText: TextView = view.findViewById(R.id.rvl_tv_resolution)
        val checkBox: CheckBox = view.findViewById(R.id.rvl_check_box)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val mView = inflater.inflate(R.layout.layout_video_list_select_item, null)
        return MyViewHolder(mView)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        if (dataList.isEmpty() || dataList.size <= position) {
            return
        }
        // Null entries count toward getItemCount but get no binding.
        val videoInfo = dataList[position] ?: return
        videoInfo.loadMetadata()
        // The checked state is set from checkedList on every bind, not kept by the recycled view.
        // contains uses VideoInfo's equals.
        holder.checkBox.isChecked = checkedList.contains(videoInfo)
        // 文件名称显示
        holder.nameText.text = IOUtils.getFileName(videoInfo.path, true)
        // 视频时长
        val timeText = DateUtils.formatDuration(videoInfo.duration)
        holder.dateText.text = timeText
        // 视频尺寸显示。
        holder.resolutionText.text = "${videoInfo.width}x${videoInfo.height}"
        // 文件大小显示
        holder.sizeText.text = ScrUtils.formatFileSize(videoInfo.fileSize)
        // 先清空原来的图片。
        holder.thumbnail.setImageDrawable(null)
        if (videoInfo.hasImage()) {
            videoInfo.bindImage2(context.applicationContext, holder.thumbnail, 98, 73)
        } else if (VideoDataUtils.coversLoaded) { // 属于补偿性加载。
            Logger.d(TAG, "bindVideoHolder() \u9996\u6b21\u52a0\u8f7d\u9884\u89c8\u56fe\u5b8c\u6210\uff0c\u4e4b\u540e\u53ef\u4ee5\u8865\u507f\u52a0\u8f7d\u4e86\u3002")
            videoInfo.loadBitmap2(context, object : IGetImageCallback {
                override fun onImage(bitmap: Bitmap?) {
                    Logger.d(TAG, "\u52a0\u8f7d\u5c01\u9762\u56fe\u7247\u6210\u529f\uff0c\u8fdb\u884c\u7ed1\u5b9a")
                    // Posted to the main thread; binds only if the holder still shows this video.
                    mainHandler.post {
                        // A detached holder has adapterPosition -1, and getOrNull returns null for
                        // it. Identity (===) ensures only this exact entry's row receives the
                        // cover.
                        if (dataList.getOrNull(holder.adapterPosition) === videoInfo) {
                            videoInfo.bindImage2(context.applicationContext, holder.thumbnail, 98, 73)
                        }
                    }
                }
            })
        }
        // Tapping the card toggles the entry's membership, then refreshes every row so the check
        // boxes match checkedList. With two entries checked, tapping an unchecked card reports 3.
        holder.cardView.setOnClickListener {
            if (checkedList.contains(videoInfo)) {
                checkedList.remove(videoInfo)
            } else {
                checkedList.add(videoInfo)
            }
            notifyDataSetChanged()
            checkListener.onItemChecked(checkedList.size)
        }
        // The check box has already flipped itself when this runs, so isChecked is the new value.
        // Only checkedList is updated, and no refresh is made.
        holder.checkBox.setOnClickListener {
            if (holder.checkBox.isChecked) {
                checkedList.add(videoInfo)
            } else {
                checkedList.remove(videoInfo)
            }
            checkListener.onItemChecked(checkedList.size)
        }
    }

    /**
     * Receives the size of checkedList after each toggle, from either the card or the check box.
     */
    interface OnItemCheckListener {
        fun onItemChecked(count: Int)
    }

}
