/*
 * Tells a player event listener that a boolean setting changed: event type 0 reports shuffle mode,
 * and every other type reports skip silence, both with the stored enabled flag.
 */
package unnamed;

public final class ListenerEventAdapter implements Cancellable {
    public final int eventType;
    public final boolean enabled;

    public ListenerEventAdapter(int eventType, boolean enabled) {
        this.eventType = eventType;
        this.enabled = enabled;
    }

    @Override
    public final void invoke(Object listener) {
        int eventType = this.eventType;
        boolean enabled = this.enabled;

        PlayerEventListener watcher = (PlayerEventListener) listener;

        switch (eventType) {
            case 0:
                watcher.onShuffleModeEnabledChanged(enabled);
                return;
            default:
                watcher.onSkipSilenceEnabledChanged(enabled);
                return;
        }
    }
}
