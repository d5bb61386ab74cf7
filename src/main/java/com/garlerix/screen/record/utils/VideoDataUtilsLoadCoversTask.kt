package com.garlerix.screen.record.utils

import android.app.Activity
import com.garlerix.screen.record.event.UpdateVideoEvent
import com.garlerix.screen.record.recorder.model.VideoInfo
import org.greenrobot.eventbus.EventBus

/**
 * Makes the missing covers of a freshly scanned list, then asks the list to redraw so the rows
 * show them.
 */
internal class VideoDataUtilsLoadCoversTask(
    private val activity: Activity,
    private val newVideoList: ArrayList<VideoInfo>
) : Runnable {
    override fun run() {
        VideoDataUtils.loadCoverImages(activity, newVideoList)
        val event = UpdateVideoEvent()
        event.onlyNotifyDataSetChanged = true
        EventBus.getDefault().post(event)
    }
}
