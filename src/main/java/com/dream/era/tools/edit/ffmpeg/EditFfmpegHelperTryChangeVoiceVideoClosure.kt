/*
 * Receives the callbacks of an ffmpeg command. On success it hands speed, listener, outputFile and
 * the three paths to a VoiceChangeTask run through ThreadPlus. Progress is forwarded directly to
 * listener.onProgress2. A cancel posts StatusCallback with status 2, and an error posts
 * ErrorCallback with stage 1, both on EditFfmpegHelper.mainHandler.
 */
package com.dream.era.tools.edit.ffmpeg

import com.dream.era.common.thread.ThreadPlus
import com.dream.era.common.utils.Logger
import com.dream.era.tools.edit.api.api.IProcessListener

import io.microshow.rxffmpeg.RxFFmpegSubscriber

import java.io.File


class EditFfmpegHelperTryChangeVoiceVideoClosure(
    private val speed: Float,
    private val listener: IProcessListener,
    private val outputFile: File,
    private val inputPath: String,
    private val finalPath: String,
    private val denoisePath: String
) : RxFFmpegSubscriber() {
    override fun onFinish() {
        Logger.d("EditFfmpegHelper", "onFinish() ExtractWav")
        // 在后台线程继续处理
        ThreadPlus.execute(
            VoiceChangeTask(
                speed,
                listener,
                outputFile,
                inputPath,
                finalPath,
                denoisePath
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
        // Status 2 differs from the 0 and 1 used by denoiseMerge and from the 4 used by the
        // denoise subscriber.
        EditFfmpegHelper.mainHandler.post(StatusCallback(listener, 2))

    }

    override fun onError(message: String) {
        Logger.d(
            "EditFfmpegHelper",
            "onError() ExtractWav, msg: $message"
        )
        EditFfmpegHelper.mainHandler.post(
            ErrorCallback(
                listener,
                message,
                1
            )
        )
    }


}
