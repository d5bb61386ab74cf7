package com.dream.era.tools.edit.ffmpeg

import com.dream.era.tools.edit.api.api.IProcessListener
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
        EditFfmpegHelper.filterWavAndMerge(
            inputPath, "highpass=f=80,lowpass=f=8000,afftdn=nf=-25", "-denoise",
            finalPath, denoisePath, outputFile, listener, 5, 4
        )
    }
}
