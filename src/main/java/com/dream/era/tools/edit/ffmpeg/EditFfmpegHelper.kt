/*
 * Builds and runs ffmpeg command lines through RxFFmpegInvoke: extracting a 16-bit PCM wav from a
 * video, filtering such a wav, and merging a processed audio track back under the unchanged video.
 * filterWavAndMerge chains into denoiseMerge, so one listener sees progress from both commands.
 * Progress goes straight to listener.onProgress2 on the callback's thread. Finish, cancel and
 * error are posted to mainHandler as StatusCallback or ErrorCallback with numeric codes.
 */
package com.dream.era.tools.edit.ffmpeg

import android.os.Handler
import android.os.Looper

import com.dream.era.common.utils.IOUtils
import com.dream.era.common.utils.Logger
import com.dream.era.tools.edit.api.api.IProcessListener

import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber

import java.io.File

object EditFfmpegHelper {
    /**
     * Shared with the subscriber classes, so their cancel and error reports also reach the
     * listener on the main thread.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Takes video from inputPath and audio from finalPath and writes the result to denoisePath;
     * outputFile is only deleted when the command finishes.
     */
    fun denoiseMerge(inputPath:String, finalPath:String, denoisePath:String, outputFile: File, listener: IProcessListener) {
        // run returns the result of apply, which is the command list itself, so build below turns
        // the appended arguments into the argument array.
        val complexCommand = RxFFmpegCommandList().run {
            apply {
                append("-i"); append(inputPath)
                append("-i"); append(finalPath)
                // Video is stream-copied, not re-encoded. Only the audio is encoded to AAC, and
                // -strict experimental lets ffmpeg use experimental encoders.
                append("-c:v");append("copy")
                append("-c:a");append("aac")
                append("-strict");append("experimental")
                // Keeps only the first video stream of inputPath (input 0) and the first audio
                // stream of finalPath (input 1), so any audio already in inputPath is dropped.
                append("-map");append("0:v:0")
                append("-map");append("1:a:0")
                append(denoisePath)
            }
        }
        val commandArgs = complexCommand.build()
        System.currentTimeMillis()
        RxFFmpegInvoke.getInstance()
            .runCommandRxJava(commandArgs)
            .subscribe(object : RxFFmpegSubscriber() {
                override fun onFinish() {
                    Logger.d("EditFfmpegHelper", "onFinish() denoiseMerge; ")
                    // Only the success path passes outputFile to IOUtils.deleteFile; on cancel or
                    // error it is left as it is.
                    IOUtils.deleteFile(outputFile)
                    // Status 0 reports success here. The cancel branch below reports 1, and the
                    // error branch uses stage 0.
                    mainHandler.post(StatusCallback(listener, 0))

                }

                override fun onProgress(progress: Int, progressTime: Long) {
                    Logger.d(
                        "EditFfmpegHelper",
                        "onProgress() denoiseMerge; progress = $progress, progressTime = $progressTime"
                    )
                    // Not posted, so onProgress2 runs on whichever thread the library calls back
                    // on.
                    listener.onProgress2(progress)
                }

                override fun onCancel() {
                    Logger.d("EditFfmpegHelper", "onCancel() denoiseMerge;")
                    mainHandler.post(
                        StatusCallback(
                            listener,
                            1
                        )
                    )

                }

                override fun onError(message: String) {
                    Logger.d(
                        "EditFfmpegHelper",
                        "onError() denoiseMerge; msg: $message"
                    )
                    mainHandler.post(
                        ErrorCallback(
                            listener,
                            message,
                            0
                        )
                    )
                }
            })
        Logger.d("EditFfmpegHelper", "开始合成视频")
    }

    /**
     * 构建分离视频中得到音频为wav文件
     */
    fun buildExtractWavCommand(
        inputPath: String,
        finalPath: String
    ): Array<String> {
        // -vn drops the video, so the output holds only audio written as 16-bit little-endian PCM.
        // The caller must run the returned array itself.
        val cmdChangeVoiceVideo = RxFFmpegCommandList().run {
            apply {
                append("-i");
                append(inputPath)              //输入视频
                append("-vn")
                append("-acodec");
                append("pcm_s16le")        //输出的文件是无损pcm_s16le格式的wav文件
                append(finalPath)         //输出的wav文件路径
            }
        }
        val command = cmdChangeVoiceVideo.build()
        return command
    }

    /**
     * Runs the audio filter chain over the extracted wav into "<wav name><suffix>.wav" in outputFile, then merges
     * that with the picture of videoPath into outPath (denoiseMerge). A cancel is reported with cancelStatus
     * (StatusCallback), an error with errorStage (ErrorCallback).
     */
    fun filterWavAndMerge(
        wavPath: String, filter: String, suffix: String, videoPath: String, outPath: String, outputFile: File,
        listener: IProcessListener, cancelStatus: Int, errorStage: Int
    ) {
        // Example: wavPath "/x/clip.wav" with suffix "_eq" gives "clip_eq.wav" inside outputFile,
        // so outputFile is used as a directory here.
        val filteredWav = File(outputFile, File(wavPath).nameWithoutExtension + suffix + ".wav").absolutePath
        val command = RxFFmpegCommandList().run {
            append("-i"); append(wavPath)
            append("-af"); append(filter)
            append("-acodec"); append("pcm_s16le")
            append(filteredWav)
        }.build()
        RxFFmpegInvoke.getInstance().runCommandRxJava(command)
            .subscribe(object : RxFFmpegSubscriber() {
                override fun onFinish() {
                    Logger.d("EditFfmpegHelper", "onFinish() filter $suffix")
                    // Success starts the second command with the filtered wav as the audio source,
                    // so the final success or failure reaches the listener from denoiseMerge.
                    denoiseMerge(videoPath, filteredWav, outPath, outputFile, listener)
                }

                override fun onProgress(progress: Int, progressTime: Long) {
                    listener.onProgress2(progress)
                }

                override fun onCancel() {
                    // Unlike in denoiseMerge, the codes here come from the caller, so each filter
                    // step can report its own cancel status and error stage.
                    mainHandler.post(StatusCallback(listener, cancelStatus))
                }

                override fun onError(message: String?) {
                    mainHandler.post(ErrorCallback(listener, message, errorStage))
                }
            })
    }

}
