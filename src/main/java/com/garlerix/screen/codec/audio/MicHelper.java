package com.garlerix.screen.codec.audio;

import android.annotation.SuppressLint;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.os.Build;

import com.garlerix.screen.codec.utils.CodecLogger;

/**
 * 创建录音器：麦克风或内录（录制其它应用播放的声音）
 */
public class MicHelper {

    /**
     * @param channelConfig 麦克风的声道，例如 {@link AudioFormat#CHANNEL_IN_STEREO}
     * @param type          1：麦克风，2：内录。内录固定单声道，读取时按声道数复制（见 AudioRecordUtils）
     * @return 创建失败时为 null
     */
    @SuppressLint("MissingPermission")
    public static AudioRecord createAudioRecord2(int sampleRate, int channelConfig, int type, MediaProjection mediaProjection) {
        try {
            if (type == 2) {
                if (Build.VERSION.SDK_INT < 29 || mediaProjection == null) {
                    CodecLogger.logError("MicHelper", "createAudioRecord() 内录需要 android 10 和 MediaProjection");
                    return null;
                }
                int minBufferSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
                AudioPlaybackCaptureConfiguration config = new AudioPlaybackCaptureConfiguration.Builder(mediaProjection)
                        .addMatchingUsage(AudioAttributes.USAGE_MEDIA)
                        .addMatchingUsage(AudioAttributes.USAGE_GAME)
                        .addMatchingUsage(AudioAttributes.USAGE_UNKNOWN)
                        .build();
                AudioRecord record = new AudioRecord.Builder()
                        .setAudioFormat(new AudioFormat.Builder()
                                .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                                .setSampleRate(sampleRate)
                                .setChannelMask(AudioFormat.CHANNEL_IN_MONO)
                                .build())
                        .setBufferSizeInBytes(Math.max(minBufferSize, 2048) * 2)
                        .setAudioPlaybackCaptureConfig(config)
                        .build();
                return checkState(record);
            }
            int minBufferSize = AudioRecord.getMinBufferSize(sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
            AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, channelConfig,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(minBufferSize, 2048) * 2);
            return checkState(record);
        } catch (Throwable e) {
            CodecLogger.logErrorWithThrowable("MicHelper", "createAudioRecord() 异常, type = " + type, e);
            return null;
        }
    }

    private static AudioRecord checkState(AudioRecord record) {
        if (record.getState() != AudioRecord.STATE_INITIALIZED) {
            CodecLogger.logError("MicHelper", "createAudioRecord() 初始化失败");
            record.release();
            return null;
        }
        return record;
    }
}
