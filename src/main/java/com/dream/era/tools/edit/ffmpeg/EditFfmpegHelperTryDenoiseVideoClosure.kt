/*
 * Receives the callbacks of an ffmpeg command. On success it starts a DenoiseTask through
 * ThreadPlus with the stored paths, outputFile and listener. Progress goes straight to
 * listener.onProgress2. A cancel posts StatusCallback with status 4, and an error posts
 * ErrorCallback with stage 2, both through EditFfmpegHelper.mainHandler.
 */
package com.dream.era.tools.edit.ffmpeg

import com.dream.era.common.thread.ThreadPlus
import com.dream.era.common.utils.Logger
import com.dream.era.tools.edit.api.api.IProcessListener

import io.microshow.rxffmpeg.RxFFmpegSubscriber

import java.io.File


class EditFfmpegHelperTryDenoiseVideoClosure(
    private val listener: IProcessListener,
    private val outputFile: File,
    private val inputPath: String,
    private val finalPath: String,
    private val denoisePath: String
) : RxFFmpegSubscriber() {
    /**
     * DenoiseTask takes these values in a different order from this constructor: the three paths
     * first, then outputFile and listener.
     */
    override fun onFinish() {
        Logger.d("EditFfmpegHelper", "onFinish() ExtractWav")
        // 在后台线程继续处理
        ThreadPlus.execute(
            DenoiseTask(
                inputPath,
                finalPath,
                denoisePath,
                outputFile,
                listener
            )
        )
    }

    override fun onProgress(progress: Int, progressTime: Long) {
        Logger.d(
            "EditFfmpegHelper",
            "onProgress() ExtractWav; progress = $progress, progressTime = $progressTime"
        )
        listener.onProgress2(progress)
    }

    override fun onCancel() {
        Logger.d("EditFfmpegHelper", "onCancel() ExtractWav")
        EditFfmpegHelper.mainHandler.post(StatusCallback(listener, 4))

    }

    override fun onError(message: String) {
        Logger.d(
            "EditFfmpegHelper",
            "onError() ExtractWav, msg: $message"
        )
        // Stage 2 sets this error apart from stage 0 in denoiseMerge and stage 1 in the
        // voice-change subscriber.
        EditFfmpegHelper.mainHandler.post(
            ErrorCallback(
                listener,
                message,
                2
            )
        )
    }


}
