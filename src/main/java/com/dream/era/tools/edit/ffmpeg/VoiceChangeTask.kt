package com.dream.era.tools.edit.ffmpeg

import com.dream.era.common.utils.Logger
import com.dream.era.tools.edit.api.api.IProcessListener
import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber
import java.io.File
import kotlin.math.pow

/**
 * 变声：把提取出的wav升降调 speed 个半音（时长不变：先改采样率变调，再用 atempo 还原速度），然后与原视频画面合成到
 * denoisePath。
 *
 * @param speed 升降的半音数，正数声音变尖，负数变粗
 * @param outputFile wav所在的临时目录，合成完成后删除
 * @param inputPath 提取出的wav
 * @param finalPath 原视频
 * @param denoisePath 输出视频
 */
class VoiceChangeTask(
    private val speed: Float,
    private val listener: IProcessListener,
    private val outputFile: File,
    private val inputPath: String,
    private val finalPath: String,
    private val denoisePath: String
) : Runnable {
    override fun run() {
        val pitch = 2.0.pow(speed / 12.0)
        val changedWav = File(outputFile, File(inputPath).nameWithoutExtension + "-voice.wav").absolutePath
        val command = RxFFmpegCommandList().run {
            append("-i"); append(inputPath)
            append("-af")
            append("aresample=44100,asetrate=${(44100 * pitch).toInt()},aresample=44100,atempo=${1 / pitch}")
            append("-acodec"); append("pcm_s16le")
            append(changedWav)
        }.build()
        RxFFmpegInvoke.getInstance().runCommandRxJava(command)
            .subscribe(object : RxFFmpegSubscriber() {
                override fun onFinish() {
                    Logger.d("EditFfmpegHelper", "onFinish() change voice")
                    EditFfmpegHelper.denoiseMerge(finalPath, changedWav, denoisePath, outputFile, listener)
                }

                override fun onProgress(progress: Int, progressTime: Long) {
                    listener.onProgress2(progress)
                }

                override fun onCancel() {
                    EditFfmpegHelper.mainHandler.post(StatusCallback(listener, 3))
                }

                override fun onError(message: String?) {
                    EditFfmpegHelper.mainHandler.post(ErrorCallback(listener, message, 3))
                }
            })
    }
}
