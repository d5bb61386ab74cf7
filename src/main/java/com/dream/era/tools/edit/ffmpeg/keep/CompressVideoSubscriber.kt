/*
 * Forwards one compress run's RxFFmpeg callbacks to an IProcessListener. Cancel, error and finish
 * are posted to the main thread through editImpl.handle. Progress is passed straight on, on
 * whichever thread reports it.
 */
package com.dream.era.tools.edit.ffmpeg.keep

import com.dream.era.tools.edit.api.api.IProcessListener
import io.microshow.rxffmpeg.RxFFmpegSubscriber

internal class CompressVideoSubscriber(//每次调用需要new对象
    private val editImpl: XBEditImpl, private val listener: IProcessListener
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
