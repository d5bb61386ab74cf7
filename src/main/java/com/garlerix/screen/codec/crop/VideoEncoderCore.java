package com.garlerix.screen.codec.crop;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.text.TextUtils;
import android.view.Surface;

import com.garlerix.screen.codec.config.AudioEncodeConfig;
import com.garlerix.screen.codec.config.VideoEncodeConfig;
import com.garlerix.screen.codec.utils.CodecLogger;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * 区域录制的编码核心：视频编码器（输入为 surface）、音频编码器（输入由 CropRecorder 的录音线程送入）
 * 和 MediaMuxer。两路轨道的格式都确定后才启动 muxer。
 */
public class VideoEncoderCore {

    private static final String TAG = "VideoEncoderCore";
    private static final long TIMEOUT_US = 10000L;

    public final MediaCodec videoEncoder;
    public final MediaCodec audioEncoder;
    public final Surface inputSurface;
    public final MediaMuxer muxer;
    public final MediaCodec.BufferInfo videoInfo = new MediaCodec.BufferInfo();
    public final MediaCodec.BufferInfo audioInfo = new MediaCodec.BufferInfo();
    public int videoTrack = -1;
    public int audioTrack = -1;
    public boolean muxerStarted;

    /**
     * @param width      编码宽（裁剪后）
     * @param height     编码高（裁剪后）
     * @param outputPath 输出的视频文件
     */
    public VideoEncoderCore(VideoEncodeConfig videoConfig, int width, int height, AudioEncodeConfig audioConfig,
                            String outputPath) throws IOException {
        MediaFormat videoFormat = videoConfig.buildMediaFormat();
        videoFormat.setInteger(MediaFormat.KEY_WIDTH, width);
        videoFormat.setInteger(MediaFormat.KEY_HEIGHT, height);
        videoEncoder = TextUtils.isEmpty(videoConfig.codecName)
                ? MediaCodec.createEncoderByType(videoConfig.mimeType)
                : MediaCodec.createByCodecName(videoConfig.codecName);
        videoEncoder.configure(videoFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        inputSurface = videoEncoder.createInputSurface();
        videoEncoder.start();

        if (audioConfig != null) {
            MediaFormat audioFormat = MediaFormat.createAudioFormat(audioConfig.mimeType,
                    audioConfig.sampleRate, audioConfig.channelCount);
            audioFormat.setInteger(MediaFormat.KEY_AAC_PROFILE,
                    audioConfig.profile > 0 ? audioConfig.profile : MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            audioFormat.setInteger(MediaFormat.KEY_BIT_RATE, audioConfig.bitRate);
            audioEncoder = TextUtils.isEmpty(audioConfig.codecName)
                    ? MediaCodec.createEncoderByType(audioConfig.mimeType)
                    : MediaCodec.createByCodecName(audioConfig.codecName);
            audioEncoder.configure(audioFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            audioEncoder.start();
        } else {
            audioEncoder = null;
        }
        muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
    }

    /**
     * 把两个编码器已经输出的数据写入 muxer；endOfStream 为 true 时先通知视频编码器输入结束，并一直取到结束
     */
    public final void drainEncoder(boolean endOfStream) {
        if (endOfStream) {
            videoEncoder.signalEndOfInputStream();
        }
        drain(videoEncoder, videoInfo, true, endOfStream);
        if (audioEncoder != null) {
            drain(audioEncoder, audioInfo, false, false);
        }
    }

    private void drain(MediaCodec encoder, MediaCodec.BufferInfo info, boolean isVideo, boolean endOfStream) {
        int tries = 0;
        while (true) {
            // 轨道已加入但 muxer 还在等另一路时，数据留在编码器里
            if (!muxerStarted && (isVideo ? videoTrack : audioTrack) >= 0) {
                return;
            }
            int index = encoder.dequeueOutputBuffer(info, TIMEOUT_US);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // 结束时最多等 100 次（约 1 秒）
                if (!endOfStream || ++tries > 100) {
                    return;
                }
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                if (isVideo) {
                    videoTrack = muxer.addTrack(encoder.getOutputFormat());
                } else {
                    audioTrack = muxer.addTrack(encoder.getOutputFormat());
                }
                if (videoTrack >= 0 && (audioEncoder == null || audioTrack >= 0)) {
                    muxer.start();
                    muxerStarted = true;
                    CodecLogger.logInfo(TAG, "drainEncoder() muxer 开始");
                }
            } else if (index >= 0) {
                ByteBuffer data = encoder.getOutputBuffer(index);
                if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0) {
                    // 配置数据已在格式里
                    info.size = 0;
                }
                if (info.size != 0 && muxerStarted && data != null) {
                    data.position(info.offset);
                    data.limit(info.offset + info.size);
                    muxer.writeSampleData(isVideo ? videoTrack : audioTrack, data, info);
                }
                encoder.releaseOutputBuffer(index, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return;
                }
            }
        }
    }

    public final void release() {
        try {
            videoEncoder.stop();
        } catch (Throwable e) {
            CodecLogger.logErrorWithThrowable(TAG, "videoEncoder.stop()", e);
        }
        videoEncoder.release();
        if (audioEncoder != null) {
            try {
                audioEncoder.stop();
            } catch (Throwable e) {
                CodecLogger.logErrorWithThrowable(TAG, "audioEncoder.stop()", e);
            }
            audioEncoder.release();
        }
        try {
            if (muxerStarted) {
                muxer.stop();
            }
        } catch (Throwable e) {
            CodecLogger.logErrorWithThrowable(TAG, "muxer.stop()", e);
        }
        muxer.release();
    }
}
