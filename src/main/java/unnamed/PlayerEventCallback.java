package unnamed;

/**
 * Forwards one of four playback events to the ImageLoadListener passed to invoke, using the stored
 * eventType. Values 0, 1 and 2 select seek-started, player-released and DRM-session-released. Any
 * other value calls onDrmKeysRestored.
 */
public final class PlayerEventCallback implements LoadCallback {
    public final int eventType;
    public final PlaybackEventTime session;

    /**
     * The argument order is reversed relative to the fields: the event time comes first and the
     * int type second.
     */
    public PlayerEventCallback(PlaybackEventTime eventTime, int i) {
        this.eventType = i;
        this.session = eventTime;
    }

    @Override
    public final void invoke(Object o) {
        switch (this.eventType) {
            case 0:
                ((ImageLoadListener) o).onSeekStarted(session);
                return;
            case 1:
                ((ImageLoadListener) o).onPlayerReleased(session);
                return;
            case 2:
                ((ImageLoadListener) o).onDrmSessionReleased(session);
                return;
            default:
                ((ImageLoadListener) o).onDrmKeysRestored(session);
        }
    }
}
