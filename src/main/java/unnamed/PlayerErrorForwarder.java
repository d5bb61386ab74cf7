/*
 * Forwards a stored PlaybackError and ImageRequest2 to the listener given at call time. eventType
 * 0 calls onPlayerErrorChanged and any other value calls onPlayerError. The listener is cast to
 * ImageLoadListener, so another type throws ClassCastException.
 */
package unnamed;

public final class PlayerErrorForwarder implements LoadCallback {
    public final int eventType;
    public final ImageRequest2 player;
    public final PlaybackError error;

    public PlayerErrorForwarder(ImageRequest2 player, PlaybackError error, int eventType) {
        this.eventType = eventType;
        this.player = player;
        this.error = error;
    }

    @Override
    public final void invoke(Object listener) {
        int eventType = this.eventType;
        PlaybackError error = this.error;
        ImageRequest2 player = this.player;
        ImageLoadListener l = (ImageLoadListener) listener;
        switch (eventType) {
            case 0:
                l.onPlayerErrorChanged(player, error);
                break;
            default:
                l.onPlayerError(player, error);
                break;
        }
    }
}
