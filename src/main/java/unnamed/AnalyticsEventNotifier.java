/*
 * Packages one listener callback as a deferred event. The constructor captures an event token, a
 * decoder statistics object and a kind code. invoke casts the listener it is handed to
 * ImageLoadListener and passes both captured values to one of four enable/disable callbacks,
 * chosen by kind.
 */
package unnamed;

public final class AnalyticsEventNotifier implements ListenerEvent {
    public final EventToken eventTime;
    public final DecoderStats counters;
    public final int kind;

    public AnalyticsEventNotifier(EventToken eventTime, DecoderStats counters, int kind) {
        this.eventTime = eventTime;
        this.counters = counters;
        this.kind = kind;
    }

    @Override
    public final void invoke(Object listener) {
        DecoderStats counters = this.counters;
        EventToken eventTime = this.eventTime;
        ImageLoadListener target = (ImageLoadListener) listener;
        // Kind 0 means video disabled, 1 video enabled and 2 audio enabled. Every other value,
        // including negatives, falls through to audio disabled.
        switch (this.kind) {
            case 0:
                target.onVideoDisabled(eventTime, counters);
                return;
            case 1:
                target.onVideoEnabled(eventTime, counters);
                return;
            case 2:
                target.onAudioEnabled(eventTime, counters);
                return;
            default:
                target.onAudioDisabled(eventTime, counters);
                return;
        }
    }
}
