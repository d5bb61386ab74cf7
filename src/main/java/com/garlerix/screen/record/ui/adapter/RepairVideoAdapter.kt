/*
 * Lists VideoInfo entries as cards that show the file name, duration, resolution, size and a cover
 * thumbnail. A tap on a card is reported to itemClickListener. Binding first loads the entry's
 * metadata and fills the text views. It then either binds an image the entry already has or, once
 * VideoDataUtils.coversLoaded is true, requests the cover through loadBitmap2 and binds it later
 * on the main thread through mainHandler. Null entries count toward getItemCount but get no
 * binding.
 */
package com.garlerix.screen.record.ui.adapter

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

class RepairVideoAdapter(
    val context: Context,
    private val dataList: ArrayList<VideoInfo?>,
) : RecyclerView.Adapter<RepairVideoAdapter.MyViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    /**
     * Created on the main looper, so the cover binding posted from the image callback runs on the
     * UI thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Optional; while it is null, card taps do nothing.
     */
    var itemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(videoInfo: VideoInfo)
    }

    class MyViewHolder(view: View): RecyclerView.ViewHolder(view) {

        lateinit var cardView: CardView
        lateinit var thumbnail: ImageView // 视频缩略图
        lateinit var nameText: TextView // 名称
        lateinit var dateText: TextView // 录制时长
        lateinit var sizeText: TextView // 视频大小
        lateinit var resolutionText: TextView // 视频分辨率

    }

    /**
     * Assigns every lateinit view of the holder right after inflation, before any bind can read
     * them.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = inflater.inflate(R.layout.layout_repair_video_item, null)
        val holder = MyViewHolder(view)
        holder.cardView = view.findViewById(R.id.select_card_view)
        holder.thumbnail = view.findViewById(R.id.rvl_thumbnail)
        holder.nameText = view.findViewById(R.id.rvl_tv_name)
        holder.dateText = view.findViewById(R.id.rvl_time)
        holder.sizeText = view.findViewById(R.id.rvl_tv_size)
        holder.resolutionText = view.findViewById(R.id.rvl_tv_resolution)
        return holder
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // A position past the end returns without binding. A null entry at the next line returns
        // the same way.
        if (dataList.isNullOrEmpty() || dataList.size <= position) {
            return
        }
        val fileInfo = dataList[position] ?: return
        // Metadata must be loaded before duration, width, height and fileSize are read below.
        fileInfo.loadMetadata()
        // 文件名称显示
        holder.nameText.text = IOUtils.getFileName(fileInfo.path, true)
        // 视频时长
        val timeText = DateUtils.formatDuration(fileInfo.duration)
        holder.dateText.text = timeText
        // 视频尺寸显示。
        holder.resolutionText.text = "${fileInfo.width}x${fileInfo.height}"
        // 文件大小显示
        holder.sizeText.text = ScrUtils.formatFileSize(fileInfo.fileSize)
        // 先清空原来的图片。
        holder.thumbnail.setImageDrawable(null)
        // When the entry has no image and covers are not yet loaded, the thumbnail stays empty
        // after the clearing above. The 98 and 73 are passed as they are to bindImage2 on both
        // paths.
        if (fileInfo.hasImage()) {
            fileInfo.bindImage2(context.applicationContext, holder.thumbnail, 98, 73)
        } else if (VideoDataUtils.coversLoaded) { // 属于补偿性加载。
            Logger.d("RepairVideoAdapter", "bindVideoHolder() \u9996\u6b21\u52a0\u8f7d\u9884\u89c8\u56fe\u5b8c\u6210\uff0c\u4e4b\u540e\u53ef\u4ee5\u8865\u507f\u52a0\u8f7d\u4e86\u3002")
            fileInfo.loadBitmap2(context, object : IGetImageCallback {
                override fun onImage(bitmap: Bitmap?) {
                    Logger.d("RepairVideoAdapter", "\u52a0\u8f7d\u5c01\u9762\u56fe\u7247\u6210\u529f\uff0c\u8fdb\u884c\u7ed1\u5b9a")
                    // onImage may arrive off the main thread, so binding is posted to the main
                    // looper. The holder may have been recycled by then, so the cover is bound
                    // only while the holder still shows this video.
                    mainHandler.post {
                        // adapterPosition is NO_POSITION (-1) once the holder is detached, and
                        // getOrNull then returns null, so the check fails. Identity (===) is
                        // compared, so an equal but different VideoInfo at that position does not
                        // receive this cover.
                        if (dataList.getOrNull(holder.adapterPosition) === fileInfo) {
                            fileInfo.bindImage2(context.applicationContext, holder.thumbnail, 98, 73)
                        }
                    }
                }
            })
        }
        // The listener receives the entry captured at this bind.
        holder.cardView?.setOnClickListener {
            itemClickListener?.onItemClick(fileInfo)
        }
    }
}
