/*
 * Declares what callers can do with a media player. It covers listener registration and a playlist
 * of MediaItem entries that can be added, moved, replaced and removed. It also covers transport
 * control through play, pause, prepare and several seeks, plus settings such as repeat mode,
 * shuffle, speed, volume and track selection. Read-only queries report position, duration,
 * buffering, tracks, timeline, cues, errors and ad state. Only signatures are declared, so all
 * behaviour comes from the implementing class.
 */
package unnamed;

import android.os.Looper;
import android.view.SurfaceView;
import android.view.TextureView;

import java.util.List;

public interface Player {
    /**
     * Listeners added here are taken off again with removeListener.
     */
    void addListener(PlayerListener playerListener);

    void addMediaItems(int i, List list);

    void clearMediaItems();

    /**
     * Video output is attached with setVideoSurfaceView or setVideoTextureView and detached with
     * the clear method for the same view type.
     */
    void clearVideoSurfaceView(SurfaceView surfaceView);

    void clearVideoTextureView(TextureView textureView);

    Looper getApplicationLooper();

    AvailableCommands getAvailableCommands();

    long getBufferedPosition();

    long getContentBufferedPosition();

    long getContentDuration();

    long getContentPosition();

    int getCurrentAdGroupIndex();

    int getCurrentAdIndexInAdGroup();

    CueGroup getCurrentCues();

    MediaItem getCurrentMediaItem();

    int getCurrentMediaItemIndex();

    int getCurrentPeriodIndex();

    long getCurrentPosition();

    Timeline getCurrentTimeline();

    Tracks getCurrentTracks();

    long getDuration();

    long getMaxSeekToPreviousPosition();

    MediaMetadata getMediaMetadata();

    boolean getPlayWhenReady();

    PlaybackParameters getPlaybackParameters();

    int getPlaybackState();

    int getPlaybackSuppressionReason();

    PlaybackException getPlayerError();

    int getRepeatMode();

    long getSeekBackIncrement();

    long getSeekForwardIncrement();

    boolean getShuffleModeEnabled();

    long getTotalBufferedDuration();

    TrackSelectionParameters getTrackSelectionParameters();

    VideoSize getVideoSize();

    float getVolume();

    boolean hasNextMediaItem();

    boolean hasPreviousMediaItem();

    boolean isCommandAvailable(int i);

    boolean isCurrentMediaItemDynamic();

    boolean isCurrentMediaItemLive();

    boolean isCurrentMediaItemSeekable();

    boolean isPlaying();

    boolean isPlayingAd();

    void moveMediaItems(int i, int i2, int i3);

    void mute();

    void pause();

    void play();

    void prepare();

    void removeListener(PlayerListener playerListener);

    void removeMediaItems(int i, int i2);

    void replaceMediaItems(int i, int i2, List list);

    void seekBack();

    void seekForward();

    /**
     * seekTo has two overloads: one takes an int with a long, and the other takes a long alone.
     */
    void seekTo(int i, long j);

    void seekTo(long j);

    void seekToDefaultPosition();

    void seekToNext();

    void seekToPrevious();

    void setMediaItem(MediaItem mediaItem);

    /**
     * setMediaItems has two forms: one takes an int and a long after the list, and the other takes
     * a boolean.
     */
    void setMediaItems(List list, int i, long j);

    void setMediaItems(List list, boolean z);

    void setPlayWhenReady(boolean z);

    void setPlaybackParameters(PlaybackParameters playbackParameters);

    void setPlaybackSpeed(float f);

    void setRepeatMode(int i);

    void setShuffleModeEnabled(boolean z);

    void setTrackSelectionParameters(TrackSelectionParameters trackSelectionParameters);

    void setVideoSurfaceView(SurfaceView surfaceView);

    void setVideoTextureView(TextureView textureView);

    void unmute();
}
