package com.garlerix.screen.codec.crop;

import android.graphics.SurfaceTexture;
import android.opengl.EGLContext;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.Surface;

import com.garlerix.screen.codec.config.AudioEncodeConfig;
import com.garlerix.screen.codec.config.VideoEncodeConfig;
import com.garlerix.screen.codec.gles.GlUtil;
import com.garlerix.screen.codec.gles.Texture2dProgram;
import com.garlerix.screen.codec.gles.WindowSurface;
import com.garlerix.screen.codec.utils.CodecLogger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 区域录制的视频编码线程：虚拟显示画到 SurfaceTexture（外部纹理），每一帧按裁剪区域用 GL 画到
 * 编码器的输入 surface 上，由 VideoEncoderCore 编码并写入文件。
 */
public class TextureMovieEncoder {

    private static final String TAG = "TextureMovieEncoder";
    private static final long AUDIO_DRAIN_INTERVAL_MS = 30L;

    public final VideoEncodeConfig videoConfig;
    public final AudioEncodeConfig audioConfig;
    public final CropFloatParams cropParams;
    public final EGLContext sharedContext;
    /**
     * 输出文件路径
     */
    public final String outputPath;
    public final Callback callback;

    public final Object lock = new Object();
    /**
     * 编码器已创建，可以接收音频
     */
    public boolean ready;
    /**
     * 正在录制（startRecording 之后，stopRecording 之前）
     */
    public boolean running;
    public final AtomicBoolean paused = new AtomicBoolean(false);
    /**
     * 暂停的总时长（微秒），音视频时间戳都减去它
     */
    public final AtomicLong pauseOffsetUs = new AtomicLong(0);
    public long pauseStartUs;

    public VideoEncoderCore encoderCore;
    public WindowSurface windowSurface;
    public Texture2dProgram program;
    public CroppedDrawable2d drawable;
    public int textureId;
    public SurfaceTexture surfaceTexture;
    public Surface displaySurface;
    public final float[] texMatrix = new float[16];
    /**
     * 编码尺寸
     */
    public int width, height;

    public HandlerThread thread;
    public Handler handler;

    public TextureMovieEncoder(VideoEncodeConfig videoConfig, AudioEncodeConfig audioConfig,
                               CropFloatParams cropParams, EGLContext sharedContext, String outputPath,
                               Callback callback) {
        this.videoConfig = videoConfig;
        this.audioConfig = audioConfig;
        this.cropParams = cropParams;
        this.sharedContext = sharedContext;
        this.outputPath = outputPath;
        this.callback = callback;
    }

    public final void startRecording() {
        synchronized (lock) {
            if (running) {
                CodecLogger.logWarn(TAG, "startRecording() 已经开始了");
                return;
            }
            running = true;
        }
        thread = new HandlerThread(TAG);
        thread.start();
        handler = new Handler(thread.getLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                prepare();
            }
        });
    }

    /**
     * 在编码线程创建编码器、EGL 和纹理，然后把虚拟显示要用的 surface 交给回调
     */
    public final void prepare() {
        try {
            float cropWidth = cropParams.mRight - cropParams.mLeft;
            float cropHeight = cropParams.mBottom - cropParams.mTop;
            // 编码尺寸取裁剪区域在录制尺寸中的大小，对齐到 16
            width = Math.max(16, (int) (videoConfig.recordWidth * cropWidth) / 16 * 16);
            height = Math.max(16, (int) (videoConfig.recordHeight * cropHeight) / 16 * 16);
            CodecLogger.logInfo(TAG, "prepare() " + cropParams + ", size = " + width + "x" + height);
            encoderCore = new VideoEncoderCore(videoConfig, width, height, audioConfig, outputPath);

            windowSurface = new WindowSurface();
            windowSurface.surface = encoderCore.inputSurface;
            windowSurface.createWindowSurface(sharedContext, windowSurface.surface);
            windowSurface.makeCurrent();
            program = new Texture2dProgram();
            textureId = program.createTextureObject();
            drawable = new CroppedDrawable2d();
            drawable.cropParams = cropParams;
            drawable.needsUpdate = true;

            surfaceTexture = new SurfaceTexture(textureId);
            surfaceTexture.setDefaultBufferSize(videoConfig.recordWidth, videoConfig.recordHeight);
            surfaceTexture.setOnFrameAvailableListener(new SurfaceTexture.OnFrameAvailableListener() {
                @Override
                public void onFrameAvailable(SurfaceTexture st) {
                    drawFrame();
                }
            }, handler);
            displaySurface = new Surface(surfaceTexture);
            synchronized (lock) {
                ready = true;
            }
            callback.onSurfaceAvailable(displaySurface);
            if (encoderCore.audioEncoder != null) {
                handler.postDelayed(audioDrainTask, AUDIO_DRAIN_INTERVAL_MS);
            }
        } catch (Throwable e) {
            CodecLogger.logErrorWithThrowable(TAG, "prepare() 异常", e);
            callback.onError(1, e);
        }
    }

    /**
     * 画面不变时虚拟显示不出新帧，音频的输出也要定时取走，否则编码器的缓冲会被占满
     */
    public final Runnable audioDrainTask = new Runnable() {
        @Override
        public void run() {
            synchronized (lock) {
                if (!running || !ready) {
                    return;
                }
            }
            try {
                encoderCore.drainEncoder(false);
            } catch (Throwable e) {
                CodecLogger.logErrorWithThrowable(TAG, "audioDrainTask 异常", e);
            }
            handler.postDelayed(this, AUDIO_DRAIN_INTERVAL_MS);
        }
    };

    /**
     * 一帧画面：暂停时只消费掉，不编码
     */
    public final void drawFrame() {
        synchronized (lock) {
            if (!running || !ready) {
                return;
            }
        }
        try {
            surfaceTexture.updateTexImage();
            if (paused.get()) {
                return;
            }
            surfaceTexture.getTransformMatrix(texMatrix);
            encoderCore.drainEncoder(false);
            if (drawable.needsUpdate) {
                drawable.vertexBuffer = GlUtil.createFloatBuffer(buildCropVertices(drawable.cropParams));
                drawable.needsUpdate = false;
            }
            GLES20.glViewport(0, 0, width, height);
            GLES20.glClearColor(0f, 0f, 0f, 1f);
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            program.draw(GlUtil.IDENTITY_MATRIX, drawable.vertexBuffer, drawable.vertexCount,
                    drawable.coordsPerVertex, drawable.vertexStride, texMatrix, drawable.texCoordArray,
                    textureId, drawable.texCoordStride);
            windowSurface.setPresentationTime((System.nanoTime() / 1000L - pauseOffsetUs.get()) * 1000L);
            windowSurface.swapBuffers();
        } catch (Throwable e) {
            CodecLogger.logErrorWithThrowable(TAG, "drawFrame() 异常", e);
            callback.onError(2, e);
        }
    }

    /**
     * 把整幅画面的矩形放大平移，使裁剪区域正好铺满视口。裁剪边界是以左上角为原点的比例，
     * 纹理的 v 轴从下往上，所以竖直方向用 1 - 比例。
     */
    public static float[] buildCropVertices(CropFloatParams crop) {
        float w = crop.mRight - crop.mLeft;
        float h = crop.mBottom - crop.mTop;
        float x0 = -crop.mLeft / w * 2f - 1f;
        float x1 = (1f - crop.mLeft) / w * 2f - 1f;
        float y0 = (crop.mBottom - 1f) / h * 2f - 1f;
        float y1 = crop.mBottom / h * 2f - 1f;
        return new float[]{x0, y0, x1, y0, x0, y1, x1, y1};
    }

    public final void pauseRecording() {
        if (paused.compareAndSet(false, true)) {
            pauseStartUs = System.nanoTime() / 1000L;
        }
    }

    public final void resumeRecording() {
        if (paused.compareAndSet(true, false)) {
            pauseOffsetUs.addAndGet(System.nanoTime() / 1000L - pauseStartUs);
        }
    }

    /**
     * 结束录制：在编码线程写完文件并释放，返回时文件已经完整
     */
    public final void stopRecording() {
        synchronized (lock) {
            if (!running) {
                return;
            }
            running = false;
        }
        if (handler == null) {
            return;
        }
        if (Looper.myLooper() == thread.getLooper()) {
            releaseOnThread();
        } else {
            final CountDownLatch latch = new CountDownLatch(1);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    releaseOnThread();
                    latch.countDown();
                }
            });
            try {
                latch.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                CodecLogger.logWarn(TAG, "stopRecording() 等待被打断");
            }
        }
        thread.quitSafely();
    }

    private void releaseOnThread() {
        synchronized (lock) {
            ready = false;
        }
        try {
            if (encoderCore != null) {
                encoderCore.drainEncoder(true);
            }
        } catch (Throwable e) {
            CodecLogger.logErrorWithThrowable(TAG, "drainEncoder(true) 异常", e);
        }
        if (encoderCore != null) {
            encoderCore.release();
        }
        if (program != null) {
            program.release();
        }
        if (windowSurface != null) {
            windowSurface.release();
            windowSurface.surface.release();
            windowSurface.released = true;
        }
        if (displaySurface != null) {
            displaySurface.release();
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
    }

    public interface Callback {
        /**
         * 虚拟显示要画到的 surface 准备好了
         */
        void onSurfaceAvailable(Surface surface);

        void onError(int code, Throwable e);
    }
}
