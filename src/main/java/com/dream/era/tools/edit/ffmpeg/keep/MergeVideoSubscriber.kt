/*
 * Hands a merge run's RxFFmpeg callbacks to an IProcessListener. Cancel, error and finish are
 * posted through editImpl.handle so they run on the main thread. onProgress calls onProgress2
 * directly, on the thread that reports it.
 */
package com.dream.era.tools.edit.ffmpeg.keep

import com.dream.era.tools.edit.api.api.IProcessListener
import io.microshow.rxffmpeg.RxFFmpegSubscriber

internal class MergeVideoSubscriber(
    private val editImpl: XBEditImpl,
    private val listener: IProcessListener
) : RxFFmpegSubscriber() {

    override fun onCancel() {
        editImpl.handle.post { listener.onCancel() }
    }

    override fun onError(s: String?) {
        editImpl.handle.post { listener.onError(s) }
    }

    override fun onFinish() {
        editImpl.handle.post { listener.onFinish() }
    }

    override fun onProgress(progress: Int, time: Long) {
        listener.onProgress2(progress)
    }
}
