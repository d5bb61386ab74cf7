package com.garlerix.screen.codec.config;

import android.media.projection.MediaProjection;

/**
 * 音频编码配置参数
 */
public class AudioEncodeConfig {
    /**编码器名称*/
    public String codecName;
    /**编码器MIME*/
    public String mimeType;
    /**比特率*/
    public int bitRate;
    /**采样率*/
    public int sampleRate;
    /**声道数，例如1、2*/
    public int channelCount;
    /**编码档次，例如 {@link android.media.MediaCodecInfo.CodecProfileLevel#AACObjectMain}*/
    public int profile;

    /*录屏扩展参数*/

    /**音频配置类型 0：麦克风+内录，1：麦克风，2：内录*/
    public int sourceType;
    /**麦克风音量 >0 增益 =0 源数据 <0 衰减*/
    public int volumeMicDB;
    /**内录音量 >0 增益 =0 源数据 <0 衰减*/
    public int volumeInternalDB;

    /**音频录制需要的MediaProjection*/
     public MediaProjection mediaProjection;

    /**
     * 内录音量百分比
     */
    public final int getInternalVolumePercent() {
        // Positive dB maps linearly to a percentage above 100, e.g. +3 dB gives 100 + 3*100/3 = 200.
        if (volumeInternalDB > 0) {
            int idb = volumeInternalDB;
            idb *= 100;
            float factor = (float) idb / 3;
            return (int) (100 + factor);
        }
        if (volumeInternalDB == 0) return 100;

        // Negative dB divides 100 by 1 + |dB|/3, e.g. -3 dB gives factor 2 and returns 50.
        int idb = volumeInternalDB;
        idb *= -1;
        float factor = 1 + (float) idb / 3;
        return (int) (100 / factor);
    }

    /**
     * 麦克风音量百分比
     */
    public final int getMicVolumePercent() {
        // Same mapping as the internal volume: +3 dB gives 200, 0 gives 100, and -3 dB gives 50.
        if (volumeMicDB > 0) {
            int idb = volumeMicDB;
            idb *= 100;
            float factor = (float) idb / 3;
            return (int) (100 + factor);
        }
        if (volumeMicDB == 0) return 100;

        int idb = volumeMicDB;
        idb *= -1;
        float factor = 1 + (float) idb / 3;
        return (int) (100 / factor);
    }

    @Override
    public final String toString() {
        return "AudioEncodeConfig{" +
                "codecName='" + codecName + '\'' +
                ", mimeType='" + mimeType + '\'' +
                ", bitRate=" + bitRate +
                ", sampleRate=" + sampleRate +
                ", channelCount=" + channelCount +
                ", profile=" + profile +
                ", sourceType=" + sourceType +
                ", mVolumeMicDB=" + volumeMicDB +
                ", mVolumeInternalDB=" + volumeInternalDB +
                ", mMediaProjection=" + mediaProjection +
                '}';
    }
}
