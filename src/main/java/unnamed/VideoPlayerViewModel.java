/*
 * Validates a local file path and, only when it names a readable file, builds a player with fixed
 * buffer sizes and registers a listener on it. The public flags surfaceReady and sourceLoaded must
 * both be true before prepareIfReady does anything. release detaches the listener and frees the
 * player.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public final class VideoPlayerViewModel extends ViewModelBase {
    public final PlayerEngine player;
    public final PlayerListener playerListener;
    public final MediaItem mediaItem;
    public boolean playWhenReady;
    public long resumePosition;
    public final SourceError sourceError;
    public boolean sourceLoaded;
    public boolean surfaceReady;

    public VideoPlayerViewModel(Context context, String path) {
        path.getClass();
        this.playWhenReady = true;
        this.playerListener = new PlayerListener(this);
        File file = new File(path);
        boolean isFile = file.isFile();
        // A path that is not a regular file gives MISSING and an unreadable file gives UNREADABLE.
        // Either error leaves mediaItem and player null, so a directory path logs "create:
        // rejected=MISSING".
        this.sourceError = true == isFile ? !file.canRead() ? SourceError.UNREADABLE : null : SourceError.MISSING;
        this.mediaItem = this.sourceError == null ? MediaItem.fromUri(Uri.fromFile(file)) : null;
        PlayerEngine createPlayer = null;
        if (this.mediaItem != null) {
            Context applicationContext = context.getApplicationContext();
            PlayerBuilder playerBuilder = new PlayerBuilder(applicationContext);
            // Each setter is guarded by a check that the builder has not been built yet; both
            // buffer bounds are set to 5000.
            Checks.checkArgument(!playerBuilder.built);
            playerBuilder.minBufferMs = 5000L;
            Checks.checkArgument(!playerBuilder.built);
            playerBuilder.maxBufferMs = 5000L;
            createPlayer = playerBuilder.build();
            createPlayer.setAudioAttributes(new AudioSettings(3), true);
            createPlayer.finishSetup();
            // Play-when-ready is pushed to audio focus only if setup has not already released the
            // player.
            if (!createPlayer.released) {
                createPlayer.audioFocus.updatePlayWhenReady(true);
            }
        }
        this.player = createPlayer;
        PlayerEngine exoPlayer = this.player;
        if (exoPlayer != null) {
            exoPlayer.listeners.add(this.playerListener);
        }
        StringBuilder sb = new StringBuilder("create: ");
        sb.append(this.player == null ? "rejected=" + this.sourceError : "accepted");
        VendorSettingsHelper.logInfo("VideoPlayerVM", sb.toString());
    }

    public final void prepareIfReady() {
        // Does nothing until both flags are set, and nothing at all when the constructor rejected
        // the source.
        if (this.surfaceReady && this.sourceLoaded) {
            PlayerEngine exoPlayer = this.player;
            if (exoPlayer != null) {
                // The item is set only while the player has none, so repeated calls never replace
                // it; mediaItem is non-null whenever player is.
                if (exoPlayer.getCurrentMediaItem() == null) {
                    MediaItem mediaItem = this.mediaItem;
                    mediaItem.getClass();
                    exoPlayer.setMediaItem(mediaItem);
                }
                // Only when getPlaybackState() returns 1 does it seek to resumePosition and
                // prepare; in other states only playWhenReady is reapplied.
                if (exoPlayer.getPlaybackState() == 1) {
                    VendorSettingsHelper.logDebug("VideoPlayerVM", "prepare: surfaceReady=true");
                    exoPlayer.seekTo(this.resumePosition);
                    exoPlayer.prepare();
                }
                exoPlayer.setPlayWhenReady(this.playWhenReady);
            }
        }
    }

    @Override
    public final void release() {
        PlayerEngine exoPlayer = this.player;
        // With no player, release only logs.
        if (exoPlayer != null) {
            exoPlayer.removeListener(this.playerListener);
            exoPlayer.release();
        }
        VendorSettingsHelper.logInfo("VideoPlayerVM", "release: completed");
    }
}
