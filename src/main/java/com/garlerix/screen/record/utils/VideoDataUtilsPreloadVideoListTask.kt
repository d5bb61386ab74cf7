package com.garlerix.screen.record.utils

import android.content.Context
import com.dream.era.common.utils.Logger
import com.garlerix.screen.record.event.UpdateVideoEvent
import org.greenrobot.eventbus.EventBus

/**
 * Preloads the video list (newest first, without the recycle bin) into VideoDataUtils.videoList,
 * then tells the list page through a prefetch event.
 */
internal class VideoDataUtilsPreloadVideoListTask(private val context: Context?) : Runnable {
    override fun run() {
        if (context == null) {
            return
        }
        val list = VideoDataUtils.listVideosByFile(context, VideoDataUtils.VideoStatus.NOT_DELETE, false)
        VideoDataUtils.videoList = list
        VideoDataUtils.preloadDone = true
        Logger.debug("VideoDataUtils", "tryPreloadVideoList() 预取完成，size: ${list.size}")
        VideoDataUtils.loadCoverImages(context, list)
        val event = UpdateVideoEvent()
        event.isPreFetch = true
        EventBus.getDefault().post(event)
    }
}
