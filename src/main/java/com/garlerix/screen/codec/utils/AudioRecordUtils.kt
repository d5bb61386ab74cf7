/*
 * Reads 16-bit PCM from one or two AudioRecord sources into a caller's ByteBuffer, scaling volume,
 * widening mono to two channels, or summing a microphone stream with an inner stream. Every read
 * buffer also passes through a silence detector. The two timestamps below persist between calls so
 * a run of all-zero buffers can be timed. A long enough run is reported to CodecManager as status
 * 100 (microphone, 3 s) or 200 (inner, 10 s). tryStartRecord starts a record and reports whether
 * it really entered the recording state.
 */
package com.garlerix.screen.codec.utils

import android.annotation.SuppressLint
import android.media.AudioRecord
import android.media.MediaRecorder
import com.dream.era.common.utils.Logger
import com.garlerix.screen.codec.manager.CodecManager
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.max
import kotlin.math.min

object AudioRecordUtils {

    /**
     * Start of the current all-zero microphone run in epoch milliseconds, or 0 when no run is
     * open; within this object only checkMicMute2 writes it.
     */
    @JvmField
    var micSilenceStartMs = 0L
    /**
     * Same for the inner stream, written within this object only by checkInnerMute2.
     */
    @JvmField
    var innerSilenceStartMs = 0L


    /**
     * @return 200表示内录持续静音； 否则返回0
     */
    private fun checkInnerMute2(ss: ShortArray): Int {
        Logger.d(
            "AudioRecordUtils",
            "checkInnerMute() 为麦克风，启用静音检测，可能存在漏网之鱼"
        )
        // A buffer counts as silent only if every sample is exactly zero; an empty array also
        // counts as silent.
        var soundExist = false
        for (datum in ss) {
            if (datum.toInt() != 0) {
                soundExist = true
                break
            }
        }

        if (!soundExist) {
            Logger.d("AudioRecordUtils", "checkInnerMute() 静音了")
            // The first silent buffer only opens the window; duration is measured from the next
            // silent buffer on.
            if (innerSilenceStartMs <= 0) {
                innerSilenceStartMs = System.currentTimeMillis()
            } else {
                val silenceDuration = System.currentTimeMillis() - innerSilenceStartMs
                if (silenceDuration >= 10000) {
                    Logger.d(
                        "AudioRecordUtils",
                        "checkInnerMute() 为内录声音 读取到的buffer都为0，属于静音了，应该是麦克风被抢占了"
                    )
                    // Reset after reporting, so another 200 needs a fresh 10 s of silence instead
                    // of firing on every following buffer.
                    innerSilenceStartMs = 0L
                    return 200
                }
            }
        } else {
            if (innerSilenceStartMs > 0) {
                val silenceDuration = System.currentTimeMillis() - innerSilenceStartMs
                Logger.d("AudioRecordUtils", "checkMicMute() 静音了时长：$silenceDuration")
            }
            // Any non-zero sample closes the window, so only unbroken silence is reported.
            innerSilenceStartMs = 0L
        }
        return 0
    }

    /**
     * @return 100表示麦克风持续静音； 否则返回0
     */
    private fun checkMicMute2(ss: ShortArray): Int {
        Logger.d(
            "AudioRecordUtils",
            "checkMicMute() 为麦克风，启用静音检测，可能存在漏网之鱼"
        )
        var soundExist = false
        for (datum in ss) {
            if (datum.toInt() != 0) {
                soundExist = true
                break
            }
        }

        if (!soundExist) {
            Logger.d("AudioRecordUtils", "checkMicMute() 静音了")
            if (micSilenceStartMs <= 0) {
                micSilenceStartMs = System.currentTimeMillis()
            } else {
                val silenceDuration = System.currentTimeMillis() - micSilenceStartMs
                // Microphone silence is reported after 3000 ms, sooner than the 10000 ms used for
                // the inner stream.
                if (silenceDuration >= 3000) {
                    Logger.d(
                        "AudioRecordUtils",
                        "checkMicMute() 为麦克风 读取到的buffer都为0，属于静音了，应该是麦克风被抢占了"
                    )
                    micSilenceStartMs = 0L
                    return 100
                }
            }
        } else {
            if (micSilenceStartMs > 0) {
                val silenceDuration = System.currentTimeMillis() - micSilenceStartMs
                Logger.d("AudioRecordUtils", "checkMicMute() 静音了时长：$silenceDuration")
            }
            micSilenceStartMs = 0L
        }
        return 0
    }

    /**
     * 读取音频数据, 并使用applyVolume() 设置音量
     * @param buffer 输出的 pcm buffer 存放点
     * @param bufferSize 要读取的数据的大小
     * @return 读取的字节数(byte)
     */
    @JvmStatic
    fun readAudio(buffer: ByteBuffer, bufferSize: Int, audio: AudioRecord, volume: Int, channelCount: Int): Int {
        // bufferSize counts output bytes. For example, 4096 bytes with 2 channels gives 1024
        // shorts read, 2048 after widening, and 4096 bytes out.
        val len = bufferSize / 2 / channelCount  //声道数据需要减半
        var byteReadShortArr = ShortArray(len)
        // read returns the number of shorts read, or a negative error code.
        val byteReadLong = audio.read(byteReadShortArr, 0, len).toLong()
        // 静音判断
        val rsw = if (audio.audioSource == MediaRecorder.AudioSource.MIC) {
            // Only a MIC source uses the 3 s microphone check; every other source uses the 10 s
            // inner check.
            checkMicMute2(byteReadShortArr)
        } else {
            checkInnerMute2(byteReadShortArr)
        }
        if (rsw > 0) {
            // A non-zero code (100 or 200) goes to CodecManager; 0 means nothing to report.
            CodecManager.getInstance().onStatusChanged(rsw)
        }
        if (byteReadLong < len) {
            Logger.d("AudioRecordUtils", "pwt=== read = $byteReadLong, shortSize = $len")
        }
        //设置声量
        applyVolume(byteReadShortArr, volume)
        //控制声道
        // 双声道时每个采样复制一份，扩展为两倍长度
        if (channelCount == 2 && len != 0) {
            val newLen = len * 2
            val temp = ShortArray(newLen)
            // i / 2 maps each output pair to one input sample: [a, b] becomes [a, a, b, b], the
            // same value on left and right.
            for (i in 0 until newLen) {
                temp[i] = byteReadShortArr[i / 2]
            }
            byteReadShortArr = temp
        }

        // shortArr -> byteArr
        val byteReadBytes = ByteArray(byteReadShortArr.size * 2)
        ByteBuffer.wrap(byteReadBytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(byteReadShortArr)

        //////////// 结果处理
        val result =
            byteReadLong * 2 * channelCount // 一个short占两个字节
        // buffer receives byteReadShortArr.size * 2 bytes, so it needs that much space remaining
        // or put throws BufferOverflowException.
        buffer.put(ByteBuffer.wrap(byteReadBytes))
        // The count comes from the read result: 1024 shorts with 2 channels gives 4096 bytes, and
        // a negative error code gives 0.
        return if (result < 0) 0 else result.toInt()
    }


    /**
     * 混合两路音频
     */
    @SuppressLint("MissingPermission", "WrongConstant")
    @JvmStatic
    fun mixAudio(buffer1: ByteBuffer, bufferSize: Int,
                 audioRecord1: AudioRecord, volume1: Int,  // 1是MIC
                 audioRecord2: AudioRecord, volume2: Int, channelCount: Int): Int {
        var readBytesLength = 0 // 需要读取的长度
        val tempReadLength = bufferSize / 2
        // The mic array already holds the full output sample count. The inner array holds that
        // divided by channelCount and is widened below by indexing i / channelCount.
        val shortArray1 = ShortArray(tempReadLength)
        val shortArray2 = ShortArray(tempReadLength / channelCount)

        var readResult1 = -1
        var readResult2 = -1
        // 读取两路声音
        readResult1 = audioRecord1.read(shortArray1, 0, tempReadLength)
        readResult2 = audioRecord2.read(shortArray2, 0, tempReadLength / channelCount)
        // 静音判断
        val resultCode1 = checkMicMute2(shortArray1)
        val resultCode2 = checkInnerMute2(shortArray2)
        if (resultCode1 > 0) {
            CodecManager.getInstance().onStatusChanged(resultCode1)
        }
        if (resultCode2 > 0) {
            CodecManager.getInstance().onStatusChanged(resultCode2)
        }

        // 处理音量
        applyVolume(shortArray1, volume1)
        applyVolume(shortArray2, volume2)

        // 先计算出两路读取到的最大值
        val max =
            max(readResult1, readResult2 * channelCount) * 2 // 一个short占两个字节
        // If both reads return nothing or fail, no output samples are produced.
        val outData = if (shortArray1.size == 0 && shortArray2.size == 0 || readResult1 <= 0 && readResult2 <= 0) {
            ShortArray(0)
        } else {
            // For example, with bufferSize 4096 and channelCount 2, a mic read of 2048 and an
            // inner read of 1024 give 2048 samples and a return of 4096 bytes.
            val maxLen = max(readResult1, readResult2 * channelCount)
            val result = ShortArray(maxLen)
            for (i in 0 until maxLen) {
                // Past the end of the mic read, only the inner sample is used; past the widened
                // inner read, only the mic sample is used. A negative read result makes the other
                // stream's branch cover every index.
                val dx = if (i >= readResult1) {  // 录取麦克风结束
                    var dd: Int = shortArray2[i / channelCount].toInt()
                    dd
                } else if (i >= readResult2 * channelCount) {
                    var dd: Int = shortArray1[i].toInt()
                    dd
                } else {
                    // Adding two Shorts yields an Int, so the sum can leave the 16-bit range and
                    // is clamped below; for example, 30000 + 10000 becomes 32767.
                    var dd = shortArray1[i] + shortArray2[i / channelCount]
                    dd
                }
                if (dx < Short.MIN_VALUE) {
                    result[i] = Short.MIN_VALUE
                } else if (dx > Short.MAX_VALUE) {
                    result[i] = Short.MAX_VALUE
                } else {
                    result[i] = dx.toShort()
                }
            }
            result
        }
        readBytesLength = max
        // short 数组 转换为 byte 数组
        val outDataByteArray = ByteArray(outData.size * 2)
        ByteBuffer.wrap(outDataByteArray).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().put(outData)
        buffer1.put(ByteBuffer.wrap(outDataByteArray))
        // The byte count comes from the read results, not from outData.size, and is floored at 0.
        return if (readBytesLength < 0) 0 else readBytesLength
    }

    /**
     * 设置音量
     */
    fun applyVolume(data: ShortArray, volumePercent: Int): Unit {
        // Empty input or 100 percent skips the work; otherwise the array is scaled in place.
        if (data.isEmpty() || volumePercent == 100) return
        // 调整音量
        val percent = volumePercent * 1f / 100
        // At 50, 1001 becomes 500 and -1001 becomes -500, because toInt truncates toward zero. At
        // 200, 20000 becomes 40000 and is clamped to 32767.
        data.forEachIndexed { index, byte ->
            // 不进行四舍五入 使用强制类型转换的形式去处理
            data[index] = max(min((byte * percent).toInt(), Short.MAX_VALUE.toInt()), Short.MIN_VALUE.toInt()).toShort()
        }
    }


    @JvmStatic
    fun tryStartRecord(record: AudioRecord?): Boolean {
        // A null record is logged as a creation failure and reported as not started.
        if (record == null) {
            CodecLogger.logError("AudioRecordUtils", "MSG_PREPARE: 异常了 create audio record failure")
            return false
        }
        try {
            // startRecording can throw, for example IllegalStateException on an uninitialized
            // record; the exception is caught, logged, and the method returns false.
            record.startRecording()
            // Success requires the record to be in RECORDSTATE_RECORDING after the call; otherwise
            // the method returns false without logging.
            return if (record.recordingState == AudioRecord.RECORDSTATE_RECORDING) {
                CodecLogger.logDebug("AudioRecordUtils", "麦克风没有被占用，开启成功")
                true
            } else {
                false
            }
        } catch (exception: Exception) {
            CodecLogger.logErrorWithThrowable("AudioRecordUtils", "开始录制失败，麦克风被占用： ${exception.localizedMessage}", exception)
        }
        return false
    }

}
