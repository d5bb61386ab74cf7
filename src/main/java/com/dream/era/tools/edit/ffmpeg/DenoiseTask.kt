package com.dream.era.tools.edit.ffmpeg

import com.dream.era.common.utils.Logger
import com.dream.era.tools.edit.api.api.IProcessListener
import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber
import java.io.File

/**
 * 降噪：对提取出的wav做降噪（滤掉低频嗡声和高频嘶声，再做频域降噪），然后与原视频画面合成到 denoisePath。
 *
 * @param inputPath 提取出的wav
 * @param finalPath 原视频
 * @param denoisePath 输出视频
 * @param outputFile wav所在的临时目录，合成完成后删除
 */
class DenoiseTask(
    private val inputPath: String,
    private val finalPath: String,
    private val denoisePath: String,
    private val outputFile: File,
    private val listener: IProcessListener
) : Runnable {
    override fun run() {
        val denoisedWav = File(outputFile, File(inputPath).nameWithoutExtension + "-denoise.wav").absolutePath
        val command = RxFFmpegCommandList().run {
            append("-i"); append(inputPath)
            append("-af"); append("highpass=f=80,lowpass=f=8000,afftdn=nf=-25")
            append("-acodec"); append("pcm_s16le")
            append(denoisedWav)
        }.build()
        RxFFmpegInvoke.getInstance().runCommandRxJava(command)
            .subscribe(object : RxFFmpegSubscriber() {
                override fun onFinish() {
                    Logger.d("EditFfmpegHelper", "onFinish() denoise")
                    EditFfmpegHelper.denoiseMerge(finalPath, denoisedWav, denoisePath, outputFile, listener)
                }

                override fun onProgress(progress: Int, progressTime: Long) {
                    listener.onProgress2(progress)
                }

                override fun onCancel() {
                    EditFfmpegHelper.mainHandler.post(StatusCallback(listener, 5))
                }

                override fun onError(message: String?) {
                    EditFfmpegHelper.mainHandler.post(ErrorCallback(listener, message, 4))
                }
            })
    }
}
