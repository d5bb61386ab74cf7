/*
 * Builds a small Gson-serializable summary of a recording's video size and optional audio format
 * from a CodecConfig; the SerializedName annotations fix the JSON keys, including the mixed-case
 * "audio_Sample".
 */
package com.garlerix.screen.record.feature.repair;

import com.google.gson.annotations.SerializedName;
import com.garlerix.screen.codec.config.AudioEncodeConfig;
import com.garlerix.screen.codec.config.CodecConfig;
import com.garlerix.screen.codec.config.VideoEncodeConfig;

public class VideoMinBean {

    /**
     * 1 when the source config has audio, otherwise 0, in which case the audio sample and channel
     * fields stay 0.
     */
    @SerializedName("has_audio")
    public int mHasAudio;
    @SerializedName("path_name")
    public String mPathName;
    @SerializedName("width")
    public int mWidth;
    @SerializedName("height")
    public int mHeight;
    @SerializedName("audio_Sample")
    public int mAudioSample;
    @SerializedName("audio_channel")
    public int mAudioChannel;

    /**
     * Returns null when there is no video config or its record width is not positive; height is
     * copied without a check.
     */
    public static VideoMinBean fromCodecConfig(CodecConfig config) {
        VideoEncodeConfig videoConfig = config.videoConfig;
        if (videoConfig == null || videoConfig.recordWidth <= 0) {
            return null;
        }

        VideoMinBean videoMinBean = new VideoMinBean();
        videoMinBean.mHasAudio = 0;
        videoMinBean.mPathName = config.label;
        videoMinBean.mWidth = videoConfig.recordWidth;
        videoMinBean.mHeight = videoConfig.recordHeight;


        AudioEncodeConfig audioConfig = config.audioConfig;
        // Any non-null audio config counts as audio, whatever its sample rate or channel count.
        if (audioConfig != null) {
            videoMinBean.mHasAudio = 1;
            videoMinBean.mAudioSample = audioConfig.sampleRate;
            videoMinBean.mAudioChannel = audioConfig.channelCount;
        }
        return videoMinBean;
    }


}
