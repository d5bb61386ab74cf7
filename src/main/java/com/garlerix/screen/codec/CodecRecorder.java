package com.garlerix.screen.codec;

import android.hardware.display.VirtualDisplay;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.view.Surface;

import com.garlerix.screen.codec.api.ICodecRecordApi;
import com.garlerix.screen.codec.api.IRecorderCallback;
import com.garlerix.screen.codec.audio.MicHelper;
import com.garlerix.screen.codec.config.AudioEncodeConfig;
import com.garlerix.screen.codec.config.VideoEncodeConfig;
import com.garlerix.screen.codec.utils.AudioRecordUtils;
import com.garlerix.screen.codec.utils.CodecLogger;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * 普通录屏：虚拟显示画到视频编码器的输入 Surface，音频由 AudioRecord 读取后送入 AAC 编码器，
 * 两路编码结果写入 MediaMuxer。暂停期间丢弃数据，继续后时间戳减去暂停的时长。
 */
public class CodecRecorder implements ICodecRecordApi {
    private static final String TAG = "CodecRecorder";
    private static final long TIMEOUT_US = 10_000L;
    /**停止后等待编码器输出结束标志的最长次数（每次 TIMEOUT_US）*/
    private static final int MAX_EOS_TRIES = 50;

    public final VideoEncodeConfig videoConfig;
    /**为空时静音录制*/
    public final AudioEncodeConfig audioConfig;
    public VirtualDisplay virtualDisplay;
    /**输出文件路径*/
    public final String dstPath;
    public final IRecorderCallback callback;

    public MediaCodec videoEncoder;
    public MediaCodec audioEncoder;
    public Surface inputSurface;
    public MediaMuxer muxer;
    public AudioRecord micAudioRecord, internalAudioRecord;

    private final Object muxerLock = new Object();
    private int videoTrack = -1, audioTrack = -1;
    private boolean muxerStarted;
    /**混合器启动前的编码数据，启动后按顺序写入*/
    private final List<PendingSample> pendingSamples = new ArrayList<>();
    private long lastVideoPtsUs = -1, lastAudioPtsUs = -1;

    private Thread videoThread, audioThread;
    private volatile boolean started;
    private volatile boolean quit;
    private volatile boolean released;
    private volatile boolean paused;
    private volatile long pauseStartUs;
    private volatile long pauseOffsetUs;
    /**停止过程中编码线程遇到的异常，由 stop() 上报*/
    private volatile Throwable threadError;

    public CodecRecorder(VideoEncodeConfig videoConfig, AudioEncodeConfig audioConfig,
                         VirtualDisplay virtualDisplay, String dstPath, IRecorderCallback callback) {
        this.videoConfig = videoConfig;
        this.audioConfig = audioConfig;
        this.virtualDisplay = virtualDisplay;
        this.dstPath = dstPath;
        this.callback = callback;
    }

    /**
     * 创建并启动编码器、录音器和混合器；录音失败时释放并回调 onError，其它失败时释放已创建的部分并抛出异常
     */
    @Override
    public final synchronized void start() {
        CodecLogger.logDebug(TAG, "start() called; dstPath = " + dstPath);
        if (started) {
            throw new IllegalStateException("CodecRecorder 已经开始过了");
        }
        started = true;
        try {
            muxer = new MediaMuxer(dstPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);

            videoEncoder = MediaCodec.createByCodecName(videoConfig.codecName);
            videoEncoder.configure(videoConfig.buildMediaFormat(), null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            inputSurface = videoEncoder.createInputSurface();
            videoEncoder.start();

            if (audioConfig != null) {
                if (!startAudioRecord()) {
                    // 录音器创建或开始失败（例如麦克风被占用），和裁剪录屏一样回调 mic_start_error
                    releaseResources();
                    if (callback != null) {
                        callback.onError(0, "mic_start_error", null);
                    }
                    return;
                }
                MediaFormat audioFormat = MediaFormat.createAudioFormat(audioConfig.mimeType,
                        audioConfig.sampleRate, audioConfig.channelCount);
                audioFormat.setInteger(MediaFormat.KEY_BIT_RATE, audioConfig.bitRate);
                if (audioConfig.profile > 0) {
                    audioFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, audioConfig.profile);
                }
                audioEncoder = MediaCodec.createByCodecName(audioConfig.codecName);
                audioEncoder.configure(audioFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
                audioEncoder.start();
            } else {
                CodecLogger.logDebug(TAG, "start() audioConfig为空，静音模式");
            }
        } catch (Throwable e) {
            releaseResources();
            throw new IllegalStateException("CodecRecorder start failed: " + e.getLocalizedMessage(), e);
        }

        virtualDisplay.setSurface(inputSurface);

        videoThread = new Thread(new Runnable() {
            @Override
            public void run() {
                drainVideo();
            }
        }, "CodecRecorder-video");
        videoThread.start();
        if (audioEncoder != null) {
            audioThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    recordAudio();
                }
            }, "CodecRecorder-audio");
            audioThread.start();
        }
        if (callback != null) {
            callback.onStarted();
        }
    }

    /**
     * 按音频来源创建并开始录音：0 麦克风+内录，1 麦克风，2 内录
     */
    private boolean startAudioRecord() {
        int channelConfig = audioConfig.channelCount == 2 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;
        boolean ok;
        switch (audioConfig.sourceType) {
            case 0:
                micAudioRecord = MicHelper.createAudioRecord2(audioConfig.sampleRate, channelConfig, 1, audioConfig.mediaProjection);
                internalAudioRecord = MicHelper.createAudioRecord2(audioConfig.sampleRate, channelConfig, 2, audioConfig.mediaProjection);
                ok = AudioRecordUtils.tryStartRecord(micAudioRecord) & AudioRecordUtils.tryStartRecord(internalAudioRecord);
                break;
            case 1:
                micAudioRecord = MicHelper.createAudioRecord2(audioConfig.sampleRate, channelConfig, 1, audioConfig.mediaProjection);
                ok = AudioRecordUtils.tryStartRecord(micAudioRecord);
                break;
            case 2:
                internalAudioRecord = MicHelper.createAudioRecord2(audioConfig.sampleRate, channelConfig, 2, audioConfig.mediaProjection);
                ok = AudioRecordUtils.tryStartRecord(internalAudioRecord);
                break;
            default:
                ok = false;
                break;
        }
        if (!ok) {
            CodecLogger.logError(TAG, "startAudioRecord() 失败, sourceType = " + audioConfig.sourceType);
        }
        return ok;
    }

    @Override
    public final synchronized void pause() {
        CodecLogger.logDebug(TAG, "pause() called;");
        if (!paused) {
            pauseStartUs = System.nanoTime() / 1000L;
            paused = true;
        }
    }

    @Override
    public final synchronized void resume() {
        CodecLogger.logDebug(TAG, "resume() called;");
        if (paused) {
            pauseOffsetUs += System.nanoTime() / 1000L - pauseStartUs;
            paused = false;
        }
    }

    /**
     * 发送结束标志，等编码线程写完剩余数据，然后结束文件并回调 onException(路径, 异常)
     */
    @Override
    public final synchronized void stop() {
        CodecLogger.logDebug(TAG, "stop() called;");
        if (!started || released) {
            return;
        }
        if (paused) {
            resume();
        }
        quit = true;
        try {
            videoEncoder.signalEndOfInputStream();
        } catch (Throwable e) {
            CodecLogger.logErrorWithThrowable(TAG, "signalEndOfInputStream() 异常", e);
        }
        joinQuietly(audioThread);
        joinQuietly(videoThread);
        Throwable error = threadError;
        synchronized (muxerLock) {
            if (muxerStarted) {
                try {
                    muxer.stop();
                } catch (Throwable e) {
                    error = e;
                }
            } else {
                error = new IllegalStateException("muxer not started, nothing was recorded");
            }
        }
        releaseResources();
        if (callback != null) {
            callback.onException(dstPath, error);
        }
    }

    @Override
    public final void setVirtualDisplay(VirtualDisplay virtualDisplay) {
        try {
            this.virtualDisplay = virtualDisplay;
            this.virtualDisplay.setSurface(inputSurface);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private static void joinQuietly(Thread thread) {
        if (thread == null) {
            return;
        }
        try {
            thread.join(3000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    // ============ 视频 ============

    private void drainVideo() {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        int eosTries = 0;
        try {
            while (true) {
                int index = videoEncoder.dequeueOutputBuffer(info, TIMEOUT_US);
                if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    addTrack(true, videoEncoder.getOutputFormat());
                } else if (index >= 0) {
                    writeSample(true, videoEncoder.getOutputBuffer(index), info);
                    videoEncoder.releaseOutputBuffer(index, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }
                } else if (quit && ++eosTries > MAX_EOS_TRIES) {
                    CodecLogger.logWarn(TAG, "drainVideo() 等不到结束标志，结束");
                    break;
                }
            }
        } catch (Throwable e) {
            onThreadError("video_encode_error", e);
        }
    }

    // ============ 音频 ============

    private void recordAudio() {
        ByteBuffer pcm = ByteBuffer.allocate(2048);
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        try {
            while (!quit) {
                pcm.clear();
                int length = readAudio(pcm);
                // 暂停时照常读取，避免录音缓冲溢出，但不编码
                if (length > 0 && !paused) {
                    long ptsUs = System.nanoTime() / 1000L - pauseOffsetUs;
                    queueAudio(pcm, length, ptsUs, 0);
                }
                drainAudio(info, false);
            }
            queueAudio(pcm, 0, System.nanoTime() / 1000L - pauseOffsetUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
            drainAudio(info, true);
        } catch (Throwable e) {
            onThreadError("audio_encode_error", e);
        }
    }

    private int readAudio(ByteBuffer pcm) {
        int size = pcm.capacity();
        switch (audioConfig.sourceType) {
            case 0:
                return AudioRecordUtils.mixAudio(pcm, size, micAudioRecord, audioConfig.getMicVolumePercent(),
                        internalAudioRecord, audioConfig.getInternalVolumePercent(), audioConfig.channelCount);
            case 1:
                return AudioRecordUtils.readAudio(pcm, size, micAudioRecord, audioConfig.getMicVolumePercent(), 1);
            case 2:
                return AudioRecordUtils.readAudio(pcm, size, internalAudioRecord,
                        audioConfig.getInternalVolumePercent(), audioConfig.channelCount);
            default:
                return 0;
        }
    }

    private void queueAudio(ByteBuffer pcm, int length, long ptsUs, int flags) {
        int index = audioEncoder.dequeueInputBuffer(TIMEOUT_US);
        if (index < 0) {
            // 没有空闲的输入缓冲，丢弃这一段（结束标志除外，下次再试）
            if (flags != 0) {
                for (int i = 0; i < MAX_EOS_TRIES && index < 0; i++) {
                    index = audioEncoder.dequeueInputBuffer(TIMEOUT_US);
                }
            }
            if (index < 0) {
                return;
            }
        }
        ByteBuffer input = audioEncoder.getInputBuffer(index);
        input.clear();
        length = Math.min(length, input.capacity());
        if (length > 0) {
            ByteBuffer src = pcm.duplicate();
            src.position(0);
            src.limit(length);
            input.put(src);
        }
        audioEncoder.queueInputBuffer(index, 0, length, ptsUs, flags);
    }

    private void drainAudio(MediaCodec.BufferInfo info, boolean untilEos) {
        int eosTries = 0;
        while (true) {
            int index = audioEncoder.dequeueOutputBuffer(info, untilEos ? TIMEOUT_US : 0);
            if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                addTrack(false, audioEncoder.getOutputFormat());
            } else if (index >= 0) {
                writeSample(false, audioEncoder.getOutputBuffer(index), info);
                audioEncoder.releaseOutputBuffer(index, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return;
                }
            } else if (!untilEos || ++eosTries > MAX_EOS_TRIES) {
                return;
            }
        }
    }

    // ============ 混合器 ============

    private void addTrack(boolean video, MediaFormat format) {
        synchronized (muxerLock) {
            if (muxerStarted) {
                CodecLogger.logWarn(TAG, "addTrack() 混合器已经启动，忽略格式变化");
                return;
            }
            if (video) {
                videoTrack = muxer.addTrack(format);
            } else {
                audioTrack = muxer.addTrack(format);
            }
            // 有音频时等两路格式都到了才启动
            if (videoTrack >= 0 && (audioEncoder == null || audioTrack >= 0)) {
                muxer.start();
                muxerStarted = true;
                CodecLogger.logInfo(TAG, "addTrack() 混合器启动; videoTrack = " + videoTrack + ", audioTrack = " + audioTrack);
                for (PendingSample sample : pendingSamples) {
                    writeLocked(sample.video, sample.data, sample.info);
                }
                pendingSamples.clear();
            }
        }
    }

    private void writeSample(boolean video, ByteBuffer buffer, MediaCodec.BufferInfo info) {
        if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0 || info.size <= 0 || buffer == null) {
            // 编码配置数据已经在输出格式里
            return;
        }
        if (video) {
            // 暂停时丢弃画面，继续后扣除暂停的时长
            if (paused) {
                return;
            }
            info.presentationTimeUs -= pauseOffsetUs;
        }
        synchronized (muxerLock) {
            if (!muxerStarted) {
                ByteBuffer copy = ByteBuffer.allocate(info.size);
                buffer.position(info.offset);
                buffer.limit(info.offset + info.size);
                copy.put(buffer);
                copy.flip();
                MediaCodec.BufferInfo copyInfo = new MediaCodec.BufferInfo();
                copyInfo.set(0, info.size, info.presentationTimeUs, info.flags);
                pendingSamples.add(new PendingSample(video, copy, copyInfo));
                return;
            }
            writeLocked(video, buffer, info);
        }
        if (video && callback != null) {
            callback.onProgress(info.presentationTimeUs);
        }
    }

    private void writeLocked(boolean video, ByteBuffer buffer, MediaCodec.BufferInfo info) {
        // 时间戳必须递增，暂停前后交界处的旧帧丢弃
        long last = video ? lastVideoPtsUs : lastAudioPtsUs;
        if (info.presentationTimeUs <= last) {
            return;
        }
        buffer.position(info.offset);
        buffer.limit(info.offset + info.size);
        muxer.writeSampleData(video ? videoTrack : audioTrack, buffer, info);
        if (video) {
            lastVideoPtsUs = info.presentationTimeUs;
        } else {
            lastAudioPtsUs = info.presentationTimeUs;
        }
    }

    private static final class PendingSample {
        final boolean video;
        final ByteBuffer data;
        final MediaCodec.BufferInfo info;

        PendingSample(boolean video, ByteBuffer data, MediaCodec.BufferInfo info) {
            this.video = video;
            this.data = data;
            this.info = info;
        }
    }

    // ============ 出错与释放 ============

    /**
     * 录制中编码线程出错：释放并回调 onError；停止过程中出错则交给 stop() 上报
     */
    private void onThreadError(String message, Throwable e) {
        CodecLogger.logErrorWithThrowable(TAG, message, e);
        threadError = e;
        if (quit) {
            return;
        }
        synchronized (this) {
            if (quit || released) {
                return;
            }
            quit = true;
        }
        Thread other = Thread.currentThread() == videoThread ? audioThread : videoThread;
        joinQuietly(other);
        releaseResources();
        if (callback != null) {
            callback.onError(1, message, e);
        }
    }

    private synchronized void releaseResources() {
        if (released) {
            return;
        }
        released = true;
        quit = true;
        releaseRecord(micAudioRecord);
        micAudioRecord = null;
        releaseRecord(internalAudioRecord);
        internalAudioRecord = null;
        releaseCodec(audioEncoder);
        audioEncoder = null;
        releaseCodec(videoEncoder);
        videoEncoder = null;
        try {
            if (virtualDisplay != null) {
                virtualDisplay.setSurface(null);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (inputSurface != null) {
            inputSurface.release();
            inputSurface = null;
        }
        if (muxer != null) {
            try {
                muxer.release();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            muxer = null;
        }
    }

    private static void releaseRecord(AudioRecord record) {
        if (record == null) {
            return;
        }
        try {
            record.stop();
        } catch (Throwable ignored) {
        }
        record.release();
    }

    private static void releaseCodec(MediaCodec codec) {
        if (codec == null) {
            return;
        }
        try {
            codec.stop();
        } catch (Throwable ignored) {
        }
        codec.release();
    }
}
