/*
 * Listens for an audio track reaching its marker and, if the playback it was created for is still
 * the manager's current generation, releases the track and resets the UI state to idle under the
 * manager's state lock.
 */
package unnamed;

import android.media.AudioTrack;

public final class PlaybackCompletionListener implements AudioTrack.OnPlaybackPositionUpdateListener {

    public final long playId;
    public final VoicePreviewManager player;

    public PlaybackCompletionListener(final VoicePreviewManager player, final long l) {
        super();
        this.player = player;
        this.playId = l;
    }

    @Override
    public final void onMarkerReached(final AudioTrack track) {
        track.getClass();
        final VoicePreviewManager player = this.player;
        synchronized (player.stateLock) {
            // only the playback that is still current may reset the state
            if (this.playId == player.generation.get()) {
                player.releaseAudioTrack(track);
                final CoroutineDispatcher state = player.state;
                Object current;
                // Retries until the state is swapped atomically from the value just read to a copy
                // marked idle.
                do {
                    current = state.getValue();
                } while (!state.compareAndSet(current, UiStateHolder.copy((UiStateHolder) current, null, IdleState.INSTANCE, null, 13)));
                AppLog.logInfo("VoicePreview", "playAudio: completed");
            }
        }
    }

    @Override
    public final void onPeriodicNotification(final AudioTrack track) {
        track.getClass();
    }
}
