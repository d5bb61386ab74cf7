/*
 * Forwards an image event to the ResponseCallbacks listener passed to accept. The event carries
 * the broadcaster's channelId and source plus the stored image source and callbacks.
 */
package unnamed;

public final class ListenerCallback implements Consumer2 {
    public final int mode;
    public final EventBroadcaster broadcaster;
    public final ImageSource imageSource;
    public final ImageCallbacks callbacks;

    public ListenerCallback(EventBroadcaster eventBroadcaster, ImageSource imageSource, ImageCallbacks imageCallbacks, int i) {
        this.mode = i;
        this.broadcaster = eventBroadcaster;
        this.imageSource = imageSource;
        this.callbacks = imageCallbacks;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.mode;
        ImageCallbacks imageCallbacks = this.callbacks;
        ImageSource imageSource = this.imageSource;
        EventBroadcaster eventBroadcaster = this.broadcaster;
        // The argument must be a ResponseCallbacks, or the cast throws ClassCastException.
        ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
        // Mode 0 reports onEnd; any other mode reports onChunk with the same four arguments.
        switch (i) {
            case 0:
                responseCallbacks.onEnd(eventBroadcaster.channelId, eventBroadcaster.source, imageSource, imageCallbacks);
                break;
            default:
                responseCallbacks.onChunk(eventBroadcaster.channelId, eventBroadcaster.source, imageSource, imageCallbacks);
                break;
        }
    }
}
