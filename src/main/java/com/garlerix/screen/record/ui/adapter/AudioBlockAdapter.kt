/*
 * Shows a list of audio blocks, each bound to one AudioBlockBean from dataList and numbered by its
 * position starting at 1. Taps go to the IOnItemListener. A tap on the row calls onItemClick, a
 * tap on the action button calls onItemDelete2, and a tap on either handle calls onItemMove.
 * selectedBean is read only while binding, so whoever changes it must rebind the rows before the
 * highlight moves. Handles appear only when showControls is true, and the start handle only on the
 * first row.
 */
package com.garlerix.screen.record.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.garlerix.screen.record.R
import com.garlerix.screen.record.recorder.model.VideoInfo
import com.garlerix.screen.record.ui.view.AudioBlockLayout

class AudioBlockAdapter(
    context: Context,
    private val dataList: ArrayList<AudioBlockBean>,
    private val listener: IOnItemListener,
    private val showControls: Boolean  // 是否显示两侧的手柄。
) : RecyclerView.Adapter<AudioBlockAdapter.MyViewHolder>() {

    private val inflater = LayoutInflater.from(context)
    // 当前选中的块。
    var selectedBean: AudioBlockBean? = null

    /**
     * Equality as a data class compares both audioInfo and totalTime through their equals. The
     * selection check in onBindViewHolder therefore matches any bean with equal values, not only
     * the same instance.
     */
    data class AudioBlockBean(val audioInfo: VideoInfo, val totalTime: Long)

    inner class MyViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        lateinit var actionButton: ImageView
        lateinit var startHandle: ImageView
        lateinit var endHandle: ImageView
        lateinit var audioBlock: AudioBlockLayout
    }

    /**
     * Looks up the four views once per inflated row, so binding only sets their state. Every
     * lateinit field of MyViewHolder is assigned here before any bind reads it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = inflater.inflate(R.layout.layout_audio_control, null)
        val holder = MyViewHolder(view)
        holder.actionButton = view.findViewById(R.id.alf_btn_add)
        holder.startHandle = view.findViewById(R.id.alf_start_handle)
        holder.endHandle = view.findViewById(R.id.self_end_handle)
        holder.audioBlock = view.findViewById(R.id.audio_block)
        return holder
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * A position past the end of dataList returns without binding. Listeners are created anew on
     * each bind, so they carry the bean and position captured at that moment. A row bound at
     * position 2 keeps reporting 2 until it is bound again.
     */
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        if (dataList.size <= position) {
            return
        }
        val audioBlockBean = dataList[position]
        val endHandle = holder.endHandle
        val startHandle = holder.startHandle
        // With showControls and three rows, all three show an end handle and only row 0 shows a
        // start handle.
        if (showControls) {
            endHandle.visibility = View.VISIBLE
            if (position == 0) { // 首个控制块。
                startHandle.visibility = View.VISIBLE
            } else {
                startHandle.visibility = View.GONE
            }
        } else {
            endHandle.visibility = View.GONE
            startHandle.visibility = View.GONE
        }
        val audioInfo = audioBlockBean.audioInfo
        val audioBlock = holder.audioBlock
        audioBlock.setAudioInfo(audioInfo)
        // Numbers shown are one-based: position 0 shows 1 and position 4 shows 5.
        audioBlock.setNumber(position + 1)
        audioBlock.isSelected = selectedBean == audioBlockBean
        holder.itemView.setOnClickListener(AudioBlockClickListener(audioBlockBean, position, true))
        holder.actionButton.setOnClickListener(AudioBlockClickListener(audioBlockBean, position, false))
        startHandle.setOnClickListener(HandleClickListener(position))
        endHandle.setOnClickListener(HandleClickListener(position))
    }

    private inner class AudioBlockClickListener(
        private val bean: AudioBlockBean,
        private val position: Int,
        private val isSingleClick: Boolean,
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (isSingleClick) {
                listener.onItemClick(bean, position)
            } else {
                listener.onItemDelete2(bean, position)
            }
        }
    }

    private inner class HandleClickListener(private val position: Int) : View.OnClickListener {

        override fun onClick(v: View) {
            listener.onItemMove(position)
        }
    }

    interface IOnItemListener {
        // 普通的单击。
        fun onItemClick(bean: AudioBlockBean, position: Int)
        // 点击操作按钮。
        fun onItemDelete2(bean: AudioBlockBean, position: Int)
        // 点击手柄。
        fun onItemMove(position: Int)
    }

}
