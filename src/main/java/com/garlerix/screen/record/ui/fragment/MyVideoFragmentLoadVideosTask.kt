/*
 * Reloads the video list in the background. While holding the fragment's monitor, it lists
 * non-deleted video files, starts cover loading, inserts a native ad item when ads are enabled for
 * the list, and logs the load time. The new list and the start time are then posted to the main
 * handler as an UpdateListTask, which does all view work on the UI thread.
 */
package com.garlerix.screen.record.ui.fragment

import com.dream.era.common.utils.Logger
import com.garlerix.screen.record.ad.ADManager
import com.garlerix.screen.record.ad.manager.NativeAdManager
import com.garlerix.screen.record.utils.VideoDataUtils

internal class MyVideoFragmentLoadVideosTask(private val fragment: MyVideoFragment, flag: Boolean) : Runnable {
    override fun run() {
        synchronized(fragment) {
            Logger.d("MyVideoFragment", "doUpdateData() called;")
            val startTimestamp = System.currentTimeMillis()
            val newList = VideoDataUtils.listVideosByFile(
                fragment.activity,
                VideoDataUtils.VideoStatus.NOT_DELETE,
                false
            )
            VideoDataUtils.loadCoverImagesAsync(
                fragment.activity,
                newList
            )
            if (ADManager.isEnableAdVideoList()) {
                NativeAdManager.insertAdItem(newList)
            }
            Logger.d(
                "MyVideoFragment",
                "doUpdateData() 加载视频耗时: " + (System.currentTimeMillis() - startTimestamp)
            )
            fragment.mainHandler.post(
                UpdateListTask(
                    fragment,
                    newList,
                    startTimestamp
                )
            )
        }
    }
}
