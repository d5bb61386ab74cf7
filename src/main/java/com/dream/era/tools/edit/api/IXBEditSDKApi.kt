package com.dream.era.tools.edit.api

import android.app.Application
import android.content.Context
import com.dream.era.tools.edit.api.api.IProcessListener
import com.dream.era.tools.edit.api.config.EditConfig
import java.io.File

/**
 * 视频剪辑接口，由 DependManager 按版本加载实现（ffmpeg 或 codec）。
 */
interface IXBEditSDKApi {

    fun init(context: Application, config: EditConfig)

    fun getEditName(): String

    fun mergeVideo(
        context: Context,
        mediaPathList: List<String>?,
        fileListPath: String?,
        outputPathName: String,
        listener: IProcessListener
    )

    fun divideVideo(
        context: Context?,
        time: Long,
        inputPath: String?,
        outputPath_0: String?,
        outputPath_1: String?,
        listener: IProcessListener
    )

    fun cutoutVideo(
        context: Context?,
        inputPath: String?,
        outputPath: String?,
        isCut: Boolean,
        rangeStartMs: Long,
        rangeEndMs: Long,
        speed: Float,
        noAudio: Boolean,
        listener: IProcessListener
    )

    fun changeVoiceVideo(
        context: Context?,
        originVideoPath: String?,
        targetAudioPath: String?,
        wavRootFile: File,
        speed: Float,
        listener: IProcessListener
    )

    fun compressVideo(
        context: Context?,
        inPath: String?,
        outPath: String?,
        targetWidth: Int,
        targetHeight: Int,
        videoBitRate: Int,
        targetFrameRate: Int,
        targetSize: Int,
        changeResolution: Boolean,
        isFixedHeight: Boolean,
        listener: IProcessListener
    )

    fun denoiseVideo(
        context: Context?,
        originPath: String?,
        outPath: String?,
        wavRootFile: File,
        listener: IProcessListener
    )

    fun reverseVideo(
        context: Context?,
        inPath: String?,
        outPath: String?,
        needAudio: Boolean,
        noAudio: Boolean,
        listener: IProcessListener
    )

    fun getMediaInfo(inputPathName: String): String
}
