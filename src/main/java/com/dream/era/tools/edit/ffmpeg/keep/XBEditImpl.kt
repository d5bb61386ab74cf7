/*
 * Implements the edit API by turning each request into an ffmpeg argument list and running it on
 * the shared RxFFmpegInvoke instance. Each operation appends its arguments in order to an
 * RxFFmpegCommandList and starts the run with runCommandRxJava. Merge, divide, cutout, compress
 * and reverse each subscribe a new per-run subscriber, which reports back through the caller's
 * IProcessListener. Those subscribers share the handle field, posting their cancel, error and
 * finish callbacks to the main thread through it. Voice change and denoise only run a WAV
 * extraction here and pass the later steps to helper subscribers. cancel stops the shared runner.
 */
package com.dream.era.tools.edit.ffmpeg.keep

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.dream.era.common.utils.DateUtils
import com.dream.era.common.utils.Logger
import com.dream.era.tools.edit.api.IXBEditSDKApi
import com.dream.era.tools.edit.api.api.IProcessListener
import com.dream.era.tools.edit.api.config.EditConfig
import com.dream.era.tools.edit.ffmpeg.EditFfmpegHelper
import com.dream.era.tools.edit.ffmpeg.EditFfmpegHelperTryChangeVoiceVideoClosure
import com.dream.era.tools.edit.ffmpeg.EditFfmpegHelperTryDenoiseVideoClosure
import io.microshow.rxffmpeg.RxFFmpegCommandList
import io.microshow.rxffmpeg.RxFFmpegInvoke
import java.io.File

class XBEditImpl : IXBEditSDKApi {

    /**
     * This is a main-thread Handler. The subscribers in this package post their cancel, error and
     * finish callbacks through it, so listeners receive those on the main thread; progress is not
     * posted.
     */
    internal val handle = Handler(Looper.getMainLooper())

    override fun init(context: Application, config: EditConfig) {
    }

    override fun getEditName(): String {
        return "ffmpeg"
    }

    /**
     * 多段视频合并到一个文件里
     *
     * @param mediaPathList  多个视频合集
     * @param fileListPath  视频合集文件路径（自己先将多个视频转换成一个文件）
     * @param outputPathName 合并的视频名称
     * @param listener
     */
    override fun mergeVideo(
        context: Context,
        mediaPathList: List<String>?,
        fileListPath: String?,
        outputPathName: String,
        listener: IProcessListener
    ) {
        // Only fileListPath is checked. When it is null, the error goes to the listener at once,
        // on the calling thread, and no command runs.
        if (fileListPath != null) {
            val commands = RxFFmpegCommandList()
            // Uses the concat demuxer: fileListPath names a text list of input files. -safe 0 lets
            // that list hold paths the demuxer would otherwise reject, such as absolute ones.
            commands.append("-f")
            commands.append("concat")
            commands.append("-safe")
            commands.append("0")
            commands.append("-i")
            commands.append(fileListPath)//路径
            // Stream copy joins the inputs without re-encoding, so the listed files need matching
            // codecs and stream parameters.
            commands.append("-c")
            commands.append("copy")
            commands.append(outputPathName)
            RxFFmpegInvoke.getInstance().runCommandRxJava(commands.build())
                .subscribe(MergeVideoSubscriber(this, listener))
        } else {
            listener.onError("params error")
        }
    }

    /**
     * 分割成多个文件
     *
     * @param inputPath    视频路径  /sdcard/sample1.mp4
     * @param outputPath_0 分割第一段输出文件路径  /sdcard/sample2.mp4
     * @param outputPath_1 分割第二段输出文件路径  /sdcard/sample3.mp4
     * @param listener
     */
    override fun divideVideo(
        context: Context?,
        time: Long,
        inputPath: String?,
        outputPath_0: String?,
        outputPath_1: String?,
        listener: IProcessListener
    ) {
        //第一段  start_time 可省略
        //ffmpeg -i sample1.mp4 -t 10 -c copy sample2.mp4
        //第二段  -ss跳转到某一时间 -c copy执行拷贝
        //ffmpeg -i sample1.mp4 -ss 10 -c copy sample3.mp4
        val duration = time
        // A single ffmpeg run writes two outputs, and the options placed before each output path
        // apply only to that output. -t therefore bounds the first part, while -ss starts the
        // second part at the same time point.
        val commands = RxFFmpegCommandList()
        commands.append("-i")
        commands.append(inputPath)
        commands.append("-t")
        // The first output keeps time ms cut to whole seconds; with time 10500 it covers 0 to 10 s.
        commands.append("${DateUtils.formatTime(duration)}")
        commands.append("-c")
        commands.append("copy")
        commands.append(outputPath_0)
        // The second output starts at the same formatted time that ended the first, so both parts
        // meet at one cut point. Both parts are stream copies, with no re-encoding.
        commands.append("-ss")
        commands.append("${DateUtils.formatTime(duration)}")
        commands.append("-c")
        commands.append("copy")
        commands.append(outputPath_1)
        RxFFmpegInvoke.getInstance().runCommandRxJava(commands.build())
            .subscribe(DivideVideoSubscriber(this, listener))
    }

    override fun cutoutVideo(context: Context?,
                            inputPath: String?,
                            outputPath: String?,
                            isCut: Boolean,
                            rangeStartMs: Long,
                            rangeEndMs: Long,
                            speed: Float,
                            noAudio: Boolean,
                            listener: IProcessListener) {

        // There are three branches. Cut plus speed change runs when isCut is true and speed is not
        // 1.0. Cut only runs when isCut is true and speed is 1.0; speed is not used there. Speed
        // change only runs whenever isCut is false, even at speed 1.0, which still re-encodes with
        // setpts=1.0*PTS and atempo=1.0.
        val commands = RxFFmpegCommandList()
        var mCommands: Array<String>? = null
        //截取并且变速
        if (isCut && speed != 1.0f) {
            Logger.d(TAG, "cutoutVideo() 走通用命令")

            commands.append("-i")
            commands.append(inputPath)
            commands.append("-ss")
            // The range bounds are divided by the speed. With rangeStartMs 4000 and speed 2.0,
            // 2000 ms goes to formatTime; rangeEndMs 10000 gives 5000 ms.
            commands.append(DateUtils.formatTime((rangeStartMs / speed).toLong()))
            commands.append("-to")
            commands.append(DateUtils.formatTime((rangeEndMs / speed).toLong()))
            commands.append("-vf")
            // Video timestamps are multiplied by 1/speed. Speed 2.0 gives setpts=0.5*PTS, which
            // halves the duration; speed 0.5 gives 2.0*PTS.
            commands.append("setpts=${1 / speed}*PTS")
            if (noAudio) {
                commands.append("-an")
            } else {
                commands.append("-af")

                // Builds a chain of atempo filters whose factors multiply to speed, keeping each
                // factor within 0.5 to 2. Speed 5.0 gives atempo=2.0,atempo=2.0,atempo=1.25. Speed
                // 4.0 gives atempo=2.0,atempo=2.0, because the leftover 1.0 is not appended. Speed
                // 0.2 gives atempo=0.5,atempo=0.5,atempo=0.8. Speed 1.5 stays a single atempo=1.5.
                val atempo = StringBuilder("atempo=")
                var remain = speed
                if (remain >= 2.0f) {
                    atempo.append("2.0")
                    while (true) {
                        remain /= 2.0f
                        if (remain >= 2.0f) {
                            atempo.append(",atempo=2.0")
                        } else {
                            break
                        }
                    }
                    // 余下 [1, 2) 范围的参数，单独处理
                    if (remain > 1.0f) {
                        atempo.append(",atempo=").append(remain)
                    }
                } else if (remain < 0.5f) {
                    // The first 0.5 factor is divided out before the loop, so remain holds what
                    // the rest of the chain still has to supply.
                    remain /= 0.5f
                    atempo.append("0.5")
                    while (true) {
                        if (remain < 0.5f) {
                            atempo.append(",atempo=0.5")
                            remain /= 0.5f
                        } else {
                            break
                        }
                    }
                    atempo.append(",atempo=").append(remain)
                } else {
                    atempo.append(remain)
                }
                commands.append(atempo.toString())
            }
            commands.append("-preset")
            commands.append("superfast")
            commands.append(outputPath)
            mCommands = commands.build()

        } else if (isCut) {
            Logger.d(TAG, "cutoutVideo() 走截取")

            // Cut only: both streams are copied without re-encoding, and rangeStartMs and
            // rangeEndMs are used unscaled.
            commands.append("-i")
            commands.append(inputPath)
            commands.append("-ss")
            commands.append("${DateUtils.formatTime(rangeStartMs)}")
            commands.append("-to")
            commands.append("${DateUtils.formatTime(rangeEndMs)}")
            commands.append("-c:v")
            commands.append("copy")    //编码格式
            if (noAudio) {
                // -an drops the audio track. Otherwise audio is stream-copied just like the video.
                commands.append("-an")
            } else {
                commands.append("-c:a") //必须编码格式
                commands.append("copy")
            }
            commands.append("-preset")
            commands.append("superfast")
            commands.append(outputPath)
            mCommands = commands.build()
        } else {//只变速
            Logger.d(TAG, "cutoutVideo() 走变速命令")
            //ffmpeg -i input.mp4 -vf setpts=0.5*PTS output.mp4 制作2倍速的视频
            //视频变速， PTS为视频时间戳，这里视频播放速度提高2倍
            // 音频变速 atempo=0.5音频减慢为正常的1/2，atempo=2音频加速为正常速度的两倍，默认只支持0.5~2之间的系数。如果需要更复杂的速度变化

            commands.append("-i")
            // Speed only: the whole input is re-timed, using the same setpts and atempo rules as
            // the cut-and-speed branch.
            commands.append(inputPath)
            commands.append("-vf")
            commands.append("setpts=${1 / speed}*PTS")

            if (noAudio) {
                commands.append("-an")
            } else {
                commands.append("-af")

                // Same atempo chain as in the cut-and-speed branch; for example, speed 3.0 gives
                // atempo=2.0,atempo=1.5.
                val atempo = StringBuilder("atempo=")
                var remain = speed
                if (remain >= 2.0f) {
                    atempo.append("2.0")
                    while (true) {
                        remain /= 2.0f
                        if (remain >= 2.0f) {
                            atempo.append(",atempo=2.0")
                        } else {
                            break
                        }
                    }
                    // 余下 [1, 2) 范围的参数，单独处理
                    if (remain > 1.0f) {
                        atempo.append(",atempo=").append(remain)
                    }
                } else if (remain < 0.5f) {
                    remain /= 0.5f
                    atempo.append("0.5")
                    while (true) {
                        if (remain < 0.5f) {
                            atempo.append(",atempo=0.5")
                            remain /= 0.5f
                        } else {
                            break
                        }
                    }
                    atempo.append(",atempo=").append(remain)
                } else {
                    atempo.append(remain)
                }
                commands.append(atempo.toString())
            }
            commands.append("-preset")
            commands.append("superfast")
            commands.append(outputPath)
            mCommands = commands.build()
        }
        // Every branch assigns mCommands before this run starts.
        RxFFmpegInvoke.getInstance().runCommandRxJava(mCommands)
            .subscribe(CutoutVideoSubscriber(this, listener))
    }

    override fun changeVoiceVideo(context: Context?,
                                  originVideoPath: String?,
                                  targetAudioPath: String?,
                                  wavRootFile: File,
                                  speed: Float,
                                  listener: IProcessListener) {

        // Both paths are required. If either is missing, the error reaches the listener at once,
        // on the calling thread, and nothing runs.
        if (originVideoPath == null || targetAudioPath == null) {
            listener.onError("params error")
            return
        }

        // The extracted audio is written to a new WAV file inside wavRootFile, named from
        // DateUtils.getTimeFileName().
        val audioPrepath = File(wavRootFile, "${DateUtils.getTimeFileName()}.wav")
        val wavPath = audioPrepath.absolutePath
        val cmd = EditFfmpegHelper.buildExtractWavCommand(originVideoPath, wavPath)
        EditFfmpegHelper.mainHandler
        // Only the extraction runs here. Its subscriber receives the speed, wavRootFile, the WAV
        // path and both media paths for the steps that follow.
        RxFFmpegInvoke.getInstance().runCommandRxJava(cmd)
            .subscribe(EditFfmpegHelperTryChangeVoiceVideoClosure(speed, listener, wavRootFile, wavPath, originVideoPath, targetAudioPath))

    }


    override fun compressVideo(context: Context?,
                               inPath: String?,
                               outPath: String?,
                               targetWidth: Int,
                               targetHeight: Int,
                               videoBitRate: Int,
                               targetFrameRate: Int,
                               targetSize: Int, //横：宽  竖：高
                               changeResolution: Boolean,
                               isFixedHeight: Boolean,
                               listener: IProcessListener) {

        val mCommands : Array<String>
        if (changeResolution) {//修饰分辨率
            Logger.d(TAG, "doCompressVideo() 分辨率进行了修改")

            //ffmpeg -y -i 666.mp4 -b:v 4000k -r 24 -vcodec libx264 -vf scale=480:-1 -preset superfast 777.mp4

            //ffmpeg -i source.mp4 -vcodec h264 -s 170x320 output.mp4 //固定目标640，360变形
            //ffmpeg -i source.mp4 -vf scale=640:-1 output.mp4 //固定目标640，640*-1/360=1.777做了自适应
            val commands = RxFFmpegCommandList()
            // -y lets ffmpeg overwrite outPath if that file already exists.
            commands.append("-y")
            commands.append("-i")
            commands.append(inPath)
            commands.append("-b")
            // videoBitRate is divided by 1024 using integer division, then suffixed with k. For
            // example, 4096000 becomes 4000k and 1500000 becomes 1464k.
            commands.append((videoBitRate / 1024).toString() + "k")
            commands.append("-r")
            // -r sets the output frame rate to targetFrameRate.
            commands.append("" + targetFrameRate)
            commands.append("-vcodec")
            commands.append("libx264")
            commands.append("-vf")
            // -2 lets ffmpeg keep the aspect ratio on the free side, rounded to an even size as
            // libx264 needs; targetSize fixes height when isFixedHeight, otherwise width.
            commands.append(if (isFixedHeight) "scale=-2:$targetSize" else "scale=$targetSize:-2")
            commands.append("-preset")
            commands.append("superfast")
            commands.append(outPath)
            mCommands = commands.build()

        } else {
            Logger.d(TAG, "doCompressVideo() 不修改分辨率")

            // Uses the same bitrate, frame rate and encoder settings as the other branch but adds
            // no -vf scale filter, so the source resolution is kept.
            val commands = RxFFmpegCommandList()
            commands.append("-y")
            commands.append("-i")
            commands.append(inPath)
            commands.append("-b")
            commands.append((videoBitRate / 1024).toString() + "k") //这个是写入文件的视频压缩率，默认值是200k，如果你输出文件的分辨率是1080p，这个参数一般设置为5000k；码率越大，相对质量更清楚
            commands.append("-r")
            commands.append("" + targetFrameRate)
            commands.append("-vcodec")
            commands.append("libx264")

            commands.append("-preset")
            commands.append("superfast")
            commands.append(outPath)
            mCommands = commands.build()
        }


        RxFFmpegInvoke.getInstance().runCommandRxJava(mCommands).subscribe(CompressVideoSubscriber(this, listener))
    }

    override fun denoiseVideo(context: Context?,
                              originPath: String?,
                              outPath: String?,
                              wavRootFile: File,
                              listener: IProcessListener) {
        // Both paths are required. If either is missing, the error is reported at once, on the
        // calling thread, and nothing runs.
        if (originPath == null || outPath == null) {
            listener.onError("params error")
            return
        }

        val audioPrepath = File(wavRootFile, "${DateUtils.getTimeFileName()}.wav")
        val wavPath = audioPrepath.absolutePath
        EditFfmpegHelper.mainHandler
        val cmd = EditFfmpegHelper.buildExtractWavCommand(originPath, wavPath)
        // Only the WAV extraction runs here. The denoise subscriber receives wavRootFile, the WAV
        // path and both media paths for the remaining steps.
        RxFFmpegInvoke.getInstance().runCommandRxJava(cmd)
            .subscribe(EditFfmpegHelperTryDenoiseVideoClosure(listener, wavRootFile, wavPath, originPath, outPath))

    }

    override fun reverseVideo(context: Context?,
                              inPath: String?,
                              outPath: String?,
                              needAudio: Boolean,
                              noAudio: Boolean,
                              listener: IProcessListener) {
        val commands = RxFFmpegCommandList()
        commands.append("-i")
        commands.append(inPath)
        commands.append("-vf")
        // The reverse filter plays the video frames in reverse order.
        commands.append("reverse")

        // noAudio takes priority: -an drops the audio even when needAudio is true. When both are
        // false, no audio filter is added, so any audio stays in forward order.
        if (noAudio) {
            commands.append("-an")
        } else {
            if (needAudio) {
                commands.append("-af")
                commands.append("areverse")
            }
        }
        commands.append("-preset")
        commands.append("superfast")
        commands.append(outPath)
        RxFFmpegInvoke.getInstance().runCommandRxJava(commands.build())
            .subscribe(ReverseVideoSubscriber(this, listener))
    }

    override fun getMediaInfo(inputPathName: String): String {
        // A null result from RxFFmpeg is turned into an empty string, so this method never returns
        // null.
        val mediaInfo = RxFFmpegInvoke.getInstance().getMediaInfo(inputPathName)
        return mediaInfo ?: ""
    }

    fun cancel() {
        // exit() acts on the shared RxFFmpegInvoke instance rather than on one operation, so it is
        // not tied to whichever method started the current command.
        RxFFmpegInvoke.getInstance().exit()
    }

    private companion object {

        const val TAG = "XBEditImpl"
    }
}
