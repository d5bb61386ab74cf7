/*
 * A SurfaceView that plays one video with its own MediaPlayer and reports progress to an
 * OnVideoPlayingListener. The caller sets a URL and a listener, then calls prepare. Preparation
 * finishes asynchronously; the view then resizes its layout to the video's aspect ratio, starts
 * playback and reports the duration and the start. While playing, a TimerTaskUtil calls onTimer,
 * which posts the duration and position to the main looper. Pausing, player errors and surface
 * loss stop that ticker. The view is its own player error, completion and size listener and its
 * holder's surface callback.
 */
package com.garlerix.screen.record.ui;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.TimerTaskUtil;

public class XBSurfaceView extends SurfaceView implements MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnVideoSizeChangedListener, SurfaceHolder.Callback, TimerTaskUtil.ITimerTaskListener {

    public final Context context;
    public final SurfaceHolder surfaceHolder;
    public final MediaPlayer mediaPlayer;

    /**
     * onPrepared and onCompletion call this without a null check, so it has to be set before
     * preparation completes. onTimer and onVideoSizeChanged do check for null.
     */
    public OnVideoPlayingListener playingListener;
    /**
     * Read by prepare for setDataSource, so setUrl has to be called first.
     */
    public String url;
    public static final int DEFAULT_POSITION = 0;
    /**
     * Display size in pixels, read once in the constructor from the activity's default display.
     */
    public final float screenHeight;
    public final float screenWidth;
    /**
     * Last speed accepted by setPlaySpeed, starting at normal speed 1.0.
     */
    public float playSpeed = 1.0f;
    public final Handler handler;
    public final TimerTaskUtil timerTask;

    public XBSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.mediaPlayer = new MediaPlayer();
        this.handler = new Handler(Looper.getMainLooper());
        this.context = context;
        this.surfaceHolder = getHolder();
        this.surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        DisplayMetrics displayMetrics = new DisplayMetrics();

        // This cast requires the view to be created with an Activity context; any other context
        // throws ClassCastException here.
        Activity activity = (Activity) context;
        activity.getWindowManager()
                .getDefaultDisplay()
                .getMetrics(displayMetrics);

        this.screenWidth = displayMetrics.widthPixels;
        this.screenHeight = displayMetrics.heightPixels;

        surfaceHolder.addCallback(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
        // onTimer is this ticker's callback. start, pause and togglePlayPause start or stop it
        // together with the player.
        this.timerTask = new TimerTaskUtil(50L, this);
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        int videoWidth = mp.getVideoWidth();
        int videoHeight = mp.getVideoHeight();
        if (playingListener != null) {
            playingListener.onVideoSizeChanged2();
        }
    }

    /**
     * The video size is filled in by onPrepared, and viewWidth and viewHeight hold the view's size
     * at that moment.
     */
    public float videoWidth;
    public float videoHeight;
    public float viewWidth;
    public float viewHeight;


    /**
     * Fits the video inside the given box while keeping its aspect ratio, using the smaller of the
     * two scales. Example: a 1080 by 1920 box and a 1280 by 720 video give scales 0.84375 and
     * 2.67. The layout becomes 1080 by 607, because the int cast truncates 607.5.
     */
    public void adjustSize(float width, float height) {
        float scaleW = width / videoWidth;
        float scaleH = height / videoHeight;
        float scale = Math.min(scaleW, scaleH);
        float newWidth = scale * videoWidth;
        float newHeight = scale * videoHeight;
        // The view needs layout params here, so it must already sit in a parent layout.
        ViewGroup.LayoutParams params = getLayoutParams();
        params.width = (int) newWidth;
        params.height = (int) newHeight;
        setLayoutParams(params);
    }

    @Override
    public void onTimer() {
        if (playingListener == null || mediaPlayer == null) {
            return;
        }
        // Once playback has stopped the ticker is halted, but this tick still posts one update, so
        // the final position reaches the listener.
        if (!isPlaying()) {
            timerTask.stop();
        }
        // Ticks are handed to the main looper so the listener can update views. Player exceptions
        // while reading the values are caught there.
        handler.post(() -> {
            try {
                playingListener.onProgress(mediaPlayer.getDuration(), mediaPlayer.getCurrentPosition());
            } catch (Throwable e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * These wrappers swallow player exceptions and log them; getCurrentPosition and getDuration
     * then report 0.
     */
    public int getCurrentPosition() {
        try {
            return mediaPlayer.getCurrentPosition();
        } catch (Throwable e) {
            Logger.e("XBSurfaceView", e.getLocalizedMessage(), e);
            return 0;
        }
    }

    public void seekTo(int msec) {
        try {
            mediaPlayer.seekTo(msec);
        } catch (Throwable e) {
            Logger.e("XBSurfaceView", e.getLocalizedMessage(), e);
        }
    }

    public boolean isPlaying() {
        if (mediaPlayer == null) {
            return false;
        }
        try {
            return mediaPlayer.isPlaying();
        } catch (Throwable e) {
            e.printStackTrace();
            return false;
        }
    }

    public int getDuration() {
        try {
            return mediaPlayer.getDuration();
        } catch (Throwable e) {
            Logger.e("XBSurfaceView", e.getLocalizedMessage(), e);
            return 0;
        }
    }

    /**
     * Starting only when the player is not already playing keeps the ticker from being started
     * twice.
     */
    public void start() {
        try {
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
                timerTask.start();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void pause() {
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                timerTask.stop();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void togglePlayPause() {
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                timerTask.stop();
            } else {
                mediaPlayer.start();
                timerTask.start();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Audio goes to the music stream. If setDataSource or prepareAsync throws, the error is logged
     * and no prepared callback follows.
     */
    public void prepare() {
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    XBSurfaceView.this.videoWidth = mp.getVideoWidth();
                    XBSurfaceView.this.videoHeight = mp.getVideoHeight();
                    viewWidth = getWidth();
                    viewHeight = getHeight();
                    XBSurfaceView.this.adjustSize(viewWidth, viewHeight);
                    XBSurfaceView.this.start();
                    XBSurfaceView.this.playingListener.onDurationReady(mp.getDuration());
                    XBSurfaceView.this.playingListener.onPlayStart();
                }
            });
            mediaPlayer.prepareAsync();
        } catch (Throwable e) {
            Logger.logException("XBSurfaceView", e.getLocalizedMessage(), e);
        }

    }

    public void setPlaySpeed(float speed) {
        // Non-positive and unchanged speeds are ignored. Example: with playSpeed 1.0,
        // setPlaySpeed(1.0) returns at once, while setPlaySpeed(1.5) applies 1.5.
        if (speed <= 0) {
            return;
        }
        if (playSpeed == speed) {
            return;
        }
        // The field is updated before the player call, so it keeps the new value even if that call
        // throws and the error is only logged.
        this.playSpeed = speed;
        try {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(playSpeed));
            } else {
                // Setting playback params resumes playback, so pause again
                mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(playSpeed));
                mediaPlayer.pause();
            }
        } catch (Throwable e) {
            Logger.e("XBSurfaceView", e.getLocalizedMessage(), e);
        }
    }

    public float getPlaySpeed() {
        return playSpeed;
    }

    /**
     * Stops and frees the player. The player field is final, so this view cannot play again after
     * release.
     */
    public void release() {
        mediaPlayer.stop();
        mediaPlayer.release();
        timerTask.stop();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Rendering needs a live surface, so the player receives its display only once the
            // surface has been created.
            mediaPlayer.setDisplay(surfaceHolder);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the ticker is stopped; the player is neither paused nor released here.
        timerTask.stop();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        playingListener.onPlayOver();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false makes MediaPlayer go on to call onCompletion, so the listener also
        // receives onPlayOver after an error.
        timerTask.stop();
        return false;
    }

    public void setOnVideoPlayingListener(OnVideoPlayingListener playingListener) {
        this.playingListener = playingListener;
    }

    public volatile boolean firstFull;

    public void setFirstFull(boolean firstFull) {
        this.firstFull = firstFull;
    }

    /**
     * onDurationReady and onPlayStart come once after preparation, and onProgress comes on each
     * tick. onPlayOver comes at completion or after an error, and onVideoSizeChanged2 comes when
     * the player reports a new size.
     */
    public interface OnVideoPlayingListener {

        void onPlayStart();

        void onDurationReady(int duration);

        void onProgress(int duration, int currentProgress);

        void onPlayOver();

        void onVideoSizeChanged2();
    }

}
