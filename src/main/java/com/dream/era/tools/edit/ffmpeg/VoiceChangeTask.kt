package com.dream.era.tools.edit.ffmpeg

import com.dream.era.tools.edit.api.api.IProcessListener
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
        EditFfmpegHelper.filterWavAndMerge(
            inputPath, "aresample=44100,asetrate=${(44100 * pitch).toInt()},aresample=44100,atempo=${1 / pitch}",
            "-voice", finalPath, denoisePath, outputFile, listener, 3, 3
        )
    }
}
