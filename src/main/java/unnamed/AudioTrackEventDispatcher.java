/*
 * Forwards one audio track event to a listener by calling the initialized callback when eventType
 * is 0, or the released callback for any other value, passing the stored time and config.
 */
package unnamed;

public final class AudioTrackEventDispatcher implements LoadCallback {
    public final int eventType;
    public final ImageRequest2 eventTime;
    public final AudioTrackConfig audioTrackCounters;

    public AudioTrackEventDispatcher(ImageRequest2 eventTime, AudioTrackConfig audioTrackConfig, int eventType) {
        this.eventType = eventType;
        this.eventTime = eventTime;
        this.audioTrackCounters = audioTrackConfig;
    }

    @Override
    public final void invoke(Object obj) {
        int type = this.eventType;
        AudioTrackConfig config = this.audioTrackCounters;
        ImageRequest2 time = this.eventTime;
        // The cast throws ClassCastException if the argument is not an ImageLoadListener.
        ImageLoadListener listener = (ImageLoadListener) obj;
        switch (type) {
            case 0:
                listener.onAudioTrackInitialized(time, config);
                break;
            default:
                listener.onAudioTrackReleased(time, config);
                break;
        }
    }
}
