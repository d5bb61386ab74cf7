package com.garlerix.screen.record.utils

import android.content.Context
import com.garlerix.screen.record.recorder.api.IGetImageListener

/**
 * Reads and saves the first frame of a video off the calling thread, then reports it to done.
 */
internal class VideoDataUtilsSaveFirstFrameTask(
    private val mContext: Context?,
    private val mUri: String?,
    private val done: IGetImageListener
) : Runnable {
    override fun run() {
        VideoDataUtils.saveFirstFrame(mContext, mUri, done)
    }
}
