/*
 * Runs the action currently held in onPlaying, reading it at event time, whenever playback
 * switches to playing; a switch to not playing does nothing.
 */
package unnamed;

public final class PlayingChangeListener implements PlayerEventListener {

    public final ValueState onPlaying;

    public PlayingChangeListener(ValueState onPlaying) {
        this.onPlaying = onPlaying;
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        if (isPlaying) {
            ((Action) this.onPlaying.getValue()).invoke();
        }
    }
}
