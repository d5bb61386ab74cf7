/*
 * Records the screen into a cropped video, with optional microphone and internal audio. The
 * constructor turns pixel crop borders into fractional edges and creates a TextureMovieEncoder.
 * When the encoder reports its input Surface, that Surface is attached to the virtual display so
 * screen frames reach it. start() starts the video encoder, then the AudioRecord sources chosen by
 * sourceType and an audio thread. That thread reads or mixes PCM and queues it into the encoder
 * core's audio codec. stop() and every error path go through releaseResources, which ends the
 * thread, releases the recorders, stops the encoder and detaches the display. start() may run only
 * once while audioThread is set.
 */
package com.garlerix.screen.codec.crop;

import android.hardware.display.VirtualDisplay;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.view.Surface;

import com.dream.era.common.utils.Logger;
import com.garlerix.screen.codec.api.CropBorderParams;
import com.garlerix.screen.codec.api.ICodecRecordApi;
import com.garlerix.screen.codec.api.IRecorderCallback;
import com.garlerix.screen.codec.audio.MicHelper;
import com.garlerix.screen.codec.config.AudioEncodeConfig;
import com.garlerix.screen.codec.config.VideoEncodeConfig;
import com.garlerix.screen.codec.manager.CodecManager;
import com.garlerix.screen.codec.utils.AudioRecordUtils;
import com.garlerix.screen.codec.utils.CodecLogger;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 支持裁切输出域的录制器
 */
public class CropRecorder implements ICodecRecordApi {

    /**
     * When this is null, start() records video only and no audio thread is created.
     */
    public final AudioEncodeConfig mAudioConfig;
    /**
     * 输入的虚拟显示
     */
    public VirtualDisplay virtualDisplay;
    /**
     * Set by doStartAudio according to sourceType. For sourceType 0 both are used.
     * releaseResources releases them and sets them back to null.
     */
    public AudioRecord micAudioRecord, internalAudioRecord;
    //标识录音录制状态的标志
    public volatile boolean stopped;

    /**
     * Owns the GL drawing and the encoder core. The audio thread reads its lock, ready, running,
     * paused, pauseOffsetUs and encoderCore to decide whether and when to queue audio.
     */
    public final TextureMovieEncoder movieEncoder;
    /**
     * 编码器的输入 surface
     */
    public Surface inputSurface;

    /**
     * 替换输入的虚拟显示
     */
    @Override
    public final void setVirtualDisplay(VirtualDisplay virtualDisplay) {
        // inputSurface stays null until the encoder reports its Surface, so a display swapped in
        // before then is handed null. Any failure, including a null display, is printed and
        // ignored.
        try {
            this.virtualDisplay = virtualDisplay;
            this.virtualDisplay.setSurface(inputSurface);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * A non-null value marks the recorder as started. start() throws when it is already set, and
     * releaseResources clears it.
     */
    public Thread audioThread;
    public final IRecorderCallback callback;
    /**
     * Given to TextureMovieEncoder as its reason and passed back through onException when stop()
     * runs.
     */
    public final String tag;

    public CropRecorder(VideoEncodeConfig videoConfig
            , AudioEncodeConfig audioConfig
            , VirtualDisplay virtualDisplay, String reason
            , CodecManager callback
            , CropBorderParams crop
    ) {
        new AtomicBoolean(false);
        mAudioConfig = audioConfig;
        this.virtualDisplay = virtualDisplay;
        tag = reason;
        this.callback = callback;

        // Gets the EGL context current on the calling thread, which the encoder receives as its
        // shared context. The result therefore depends on which thread builds this recorder.
        EGLContext sharedContext = EGL14.eglGetCurrentContext();

        // 边界数据 相对于视频编码尺寸的缩放因子
        float zoom = (float) videoConfig.recordWidth / videoConfig.screenWidth;

        zoom *= 1f;

        // zoom scales screen pixels to recording pixels. For example, recordWidth 720 over
        // screenWidth 1080 gives about 0.667.
        float top, right, bottom, left;
        // 裁剪框到画布（全屏的裁剪浮窗）四边的距离
        int mTop = crop.top;
        int mLeft = crop.left;
        // crop.bottom and crop.right are the far edges of the box, so subtracting them from the
        // canvas size turns them into margins. For example, canvasHeight 1920 and bottom 1620 give
        // a bottom margin of 300.
        int mBottom = crop.canvasHeight - crop.bottom;
        int mRight = crop.canvasWidth - crop.right;

        // The branch runs when the crop canvas orientation differs from the video orientation. In
        // that case top and bottom are measured against screenWidth and left and right against
        // screenHeight, so the axes swap.
        if (crop.isPortrait == videoConfig.landscape) {
            // 方向不一致时以屏幕宽高为基准
            top = mTop * zoom;

            bottom = videoConfig.screenWidth - mBottom * zoom;
            left = mLeft * zoom;
            right = videoConfig.screenHeight - mRight * zoom;


            top /= videoConfig.screenWidth;
            right /= videoConfig.screenHeight;
            bottom /= videoConfig.screenWidth;
            left /= videoConfig.screenHeight;

        } else {
            // Example: recording 720x1280 with zoom 0.667. A top margin of 300 gives 200/1280,
            // about 0.156. A right margin of 180 gives (720-120)/720, about 0.833. Each edge
            // becomes a fraction of the recording size.
            top = 0 + mTop * zoom;
            right = videoConfig.recordWidth - mRight * zoom;
            bottom = videoConfig.recordHeight - mBottom * zoom;
            left = 0 + mLeft * zoom;

            // 得到标准化边界

            top /= videoConfig.recordHeight;
            right /= videoConfig.recordWidth;
            bottom /= videoConfig.recordHeight;
            left /= videoConfig.recordWidth;

        }

        CropFloatParams cropFloatParams = new CropFloatParams();
        cropFloatParams.mTop = top;
        cropFloatParams.mRight = right;
        cropFloatParams.mBottom = bottom;
        cropFloatParams.mLeft = left;
        // The callback runs when the encoder has a Surface or hits an error. The Surface is not
        // available when the constructor returns.
        movieEncoder = new TextureMovieEncoder(videoConfig, audioConfig, cropFloatParams
                , sharedContext, reason, new TextureMovieEncoder.Callback() {
            @Override
            public void onSurfaceAvailable(Surface surface) {
                // 保存输入 surface，供 setVirtualDisplay() 更换虚拟显示时使用
                inputSurface = surface;
                // Uses the field rather than the constructor argument, so a display replaced in
                // the meantime is the one that receives the Surface.
                CropRecorder.this.virtualDisplay.setSurface(surface);
            }

            @Override
            public void onError(int code, Throwable e2) {
                // An encoder error tears everything down first, then reports the encoder's code
                // with the fixed message "error_crop_inner".
                releaseResources();
                if (CropRecorder.this.callback != null) {
                    CropRecorder.this.callback.onError(code, "error_crop_inner", e2);
                }
            }
        });
    }


    /**
     * Creates and starts the AudioRecord sources, then the audio thread. Returns false after
     * cleaning up and reporting when any source fails, so start() skips onStarted. A channelCount
     * of 2 selects stereo input, and any other value selects mono.
     */
    public final boolean doStartAudio() {

        int configChannelCount;

        if (mAudioConfig.channelCount == 2)
            configChannelCount = AudioFormat.CHANNEL_IN_STEREO;
        else
            configChannelCount = AudioFormat.CHANNEL_IN_MONO;

        boolean started;
        switch (mAudioConfig.sourceType) {
            case 0:
                // 麦克风+内录，两个录音源都需要启动
                micAudioRecord = MicHelper.createAudioRecord2(mAudioConfig.sampleRate, configChannelCount, 1, mAudioConfig.mediaProjection);
                internalAudioRecord = MicHelper.createAudioRecord2(mAudioConfig.sampleRate, configChannelCount, 2, mAudioConfig.mediaProjection);
                boolean micStarted = AudioRecordUtils.tryStartRecord(micAudioRecord);
                boolean internalStarted = AudioRecordUtils.tryStartRecord(internalAudioRecord);
                // Both sources must start. If only one does, the method still fails, and
                // releaseResources releases both.
                started = micStarted && internalStarted;
                break;
            case 1:
            case 2:
                // 1：麦克风，2：内录
                AudioRecord audioRecord2 = MicHelper.createAudioRecord2(mAudioConfig.sampleRate, configChannelCount,
                        mAudioConfig.sourceType == 1 ? 1 : 2
                        , mAudioConfig.mediaProjection);

                if (mAudioConfig.sourceType == 1)
                    micAudioRecord = audioRecord2;
                else internalAudioRecord = audioRecord2;

                started = AudioRecordUtils.tryStartRecord(audioRecord2);
                break;
            // A sourceType outside 0 to 2 is treated as a start failure.
            default:
                started = false;
                break;
        }

        // On failure this also stops the video encoder that start() already started. It then
        // reports code 0 with "mic_start_error".
        if (!started) {
            Logger.d("CropRecorder", "startRecording开始失败，回调");
            releaseResources();
            if (callback != null) {
                callback.onError(0, "mic_start_error", null);
            }
            return false;
        }

        // ============================================================
        stopped = false;
        // stopped is cleared before the thread starts so that its loop does not exit at once.
        audioThread = new Thread(new AudioRunnable());
        audioThread.start();
        return true;

    }

    /**
     * Sets stopped first so the audio loop ends. It then interrupts and joins the thread so the
     * final end-of-stream pass finishes before the AudioRecords it reads are released. The encoder
     * is stopped and the display detached after that. Each step catches its own exceptions so a
     * failure does not skip the later steps.
     */
    public final void releaseResources() {
        stopped = true;
        try {
            // The field is cleared before the join, so another call made during cleanup finds no
            // thread to join.
            Thread thread = audioThread;
            audioThread = null;
            if (thread != null) {
                thread.interrupt();
                thread.join();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (micAudioRecord != null) {
            try {
                micAudioRecord.release();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            micAudioRecord = null;
        }
        if (internalAudioRecord != null) {
            try {
                internalAudioRecord.release();
            } catch (Throwable e) {
                e.printStackTrace();
            }
            internalAudioRecord = null;
        }
        try {
            if (movieEncoder != null)
                movieEncoder.stopRecording();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        try {
            if (virtualDisplay != null)
                virtualDisplay.setSurface(null);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public final synchronized void pause() {
        CodecLogger.logDebug("CropRecorder", "pause() called;");
        movieEncoder.pauseRecording();
    }

    @Override
    public final synchronized void resume() {
        CodecLogger.logDebug("CropRecorder", "resume() called;");
        movieEncoder.resumeRecording();
    }

    @Override
    public final synchronized void start() {
        CodecLogger.logDebug("CropRecorder", "start() called; ");
        if (audioThread != null) {
            CodecLogger.logDebug("CropRecorder", "start() 开始过了，重复开始，抛出异常 ");
            throw new IllegalStateException();
        }
        movieEncoder.startRecording();

        if (mAudioConfig != null) {
            if (!doStartAudio()) {
                // 启动录音失败时已释放资源并回调
                CodecLogger.logDebug("CropRecorder", "start() doStartAudio，失败，创建录音器或者录音时异常，释放并 return");
                return;
            }
        } else CodecLogger.logDebug("CropRecorder", "doStartAudio() mAudioConfig为空，静音模式");

        if (callback != null)
            callback.onStarted();

    }

    @Override
    public final synchronized void stop() {
        CodecLogger.logDebug("CropRecorder", "stop() called;");
        releaseResources();
        if (callback != null)
            callback.onException(tag, null);
    }

    public class AudioRunnable implements Runnable {

        /**
         * Allocated lazily at 2048 bytes and reused for every chunk this thread reads.
         */
        public byte[] buffer;

        @Override
        public final void run() {
            // The loop spins without sleeping while paused. After stopped is set, one more pass
            // queues the chunk with the end-of-stream flag, but only if that last read returns
            // data.
            while (!stopped) {
                if (movieEncoder.paused.get()) continue;
                encodeAudio(false);
            }
            //发送结束录音标志
            encodeAudio(true);
        }

        /**
         * Fills the buffer from the configured sources and, when data was read and the encoder is
         * ready and running, copies it into one audio codec input buffer. When end is true that
         * buffer carries the end-of-stream flag. Chunks read before the encoder is ready are
         * dropped.
         */
        public final void encodeAudio(boolean end) {
            if (buffer == null) {
                buffer = new byte[2048];
            }
            ByteBuffer byteBuffer = ByteBuffer.wrap(buffer);
            int audioLength = buffer.length;
            int length = 0;

            // Volume percentages are recomputed on every chunk from the dB settings. For example,
            // -3 dB gives 50 and +3 dB gives 200.
            if (mAudioConfig.sourceType == 0) {
                if (micAudioRecord != null && internalAudioRecord != null) {
                    // 获取到录音数据
                    length = AudioRecordUtils.mixAudio(byteBuffer, audioLength, micAudioRecord,
                            mAudioConfig.getMicVolumePercent(),
                            internalAudioRecord,
                            mAudioConfig.getInternalVolumePercent(),
                            mAudioConfig.channelCount);
                }

            } else if (mAudioConfig.sourceType == 1) {
                if (micAudioRecord != null) {
                    length = AudioRecordUtils.readAudio(byteBuffer, audioLength, micAudioRecord,
                            mAudioConfig.getMicVolumePercent(), 1);

                }
            } else if (mAudioConfig.sourceType == 2) {
                if (internalAudioRecord != null) {
                    length = AudioRecordUtils.readAudio(byteBuffer, audioLength,
                            internalAudioRecord, mAudioConfig.getInternalVolumePercent(),
                            mAudioConfig.channelCount);
                }
            }
            //把录音数据发送到音频编码器
            if (length > 0) {
                // ready and running are read under the encoder's lock. The chunk already read is
                // discarded if either is false.
                boolean ready;
                synchronized (movieEncoder.lock) {
                    ready = movieEncoder.ready;
                }
                if (!ready) {
                    return;
                }
                synchronized (movieEncoder.lock) {
                    if (!movieEncoder.running) {
                        return;
                    }
                }
                if (movieEncoder.encoderCore == null) {
                    return;
                }
                // Microseconds from the monotonic clock minus the total paused time, so timestamps
                // continue without a gap after resume. For example, 10,000,000 minus 2,000,000
                // paused gives 8,000,000.
                long presentationTimeUs = System.nanoTime() / 1000L - movieEncoder.pauseOffsetUs.get();
                VideoEncoderCore encoderCore = movieEncoder.encoderCore;
                if (encoderCore.audioEncoder == null) {
                    return;
                }
                boolean queued = false;
                // Retries until the chunk is queued. An exception here ends the attempt only once
                // stopped is set.
                while (!queued) {
                    int inputIndex;
                    try {
                        // Waits up to 10 ms. MediaCodec returns -1 when no input buffer frees up
                        // in that time.
                        inputIndex = encoderCore.audioEncoder.dequeueInputBuffer(10000L);
                    } catch (Throwable e) {
                        e.printStackTrace();
                        if (stopped) {
                            return;
                        }
                        // This value is neither a valid index nor -1, so the loop simply tries
                        // again without logging.
                        inputIndex = -129;
                    }
                    if (inputIndex >= 0) {
                        // Both buffers are limited to length so put copies exactly the bytes read,
                        // starting at offset 0 of the codec buffer.
                        ByteBuffer inputBuffer = encoderCore.audioEncoder.getInputBuffer(inputIndex);
                        ((Buffer) inputBuffer).clear();
                        if (length < 0) {
                            length = 0;
                        }
                        if (byteBuffer == null) {
                            byteBuffer = ByteBuffer.allocate(0);
                            length = 0;
                        }
                        ((Buffer) inputBuffer).position(0);
                        ((Buffer) inputBuffer).limit(length);
                        ((Buffer) byteBuffer).position(0);
                        ((Buffer) byteBuffer).limit(length);
                        CodecLogger.logDebug("VideoEncoderCore",
                                "enqueueAudioFrame: buffer [pos:" + byteBuffer.position() + ", limit: "
                                        + byteBuffer.limit() + "]in [pos:" + inputBuffer.position() + ", capacity: "
                                        + inputBuffer.capacity() + "]");
                        inputBuffer.put(byteBuffer);
                        // Only the final pass after the loop ends sets the end-of-stream flag.
                        int flags = end ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0;
                        encoderCore.audioEncoder.queueInputBuffer(inputIndex, 0, length, presentationTimeUs, flags);
                        queued = true;
                    } else if (inputIndex == -1) {
                        CodecLogger.logDebug("VideoEncoderCore", "no input available, spinning to await EOS");
                    }
                }
            }

        }
    }

}
