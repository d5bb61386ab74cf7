/*
 * Runnable that reports an audio error to the player's analytics collector on whatever thread runs
 * it. Kind 0 sends event id 1029 with an ErrorEvent of variant 0. Any other kind sends 1014 with
 * variant 1.
 */
package unnamed;

public final class ErrorLogTask implements Runnable {
    public final int kind;
    public final Exception error;
    public final AudioEventDispatcher source;

    public ErrorLogTask(AudioEventDispatcher dispatcher, Exception exc, int i) {
        this.kind = i;
        this.source = dispatcher;
        this.error = exc;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                AudioEventListener listener = this.source.listener;
                Exception exc = this.error;
                String tag = SeekUtils.TAG;
                // Assumes the listener is a PlayerComponentListener whose player's collector is an
                // AnalyticsCollector; any other types make the casts throw ClassCastException.
                AnalyticsCollector collector = (AnalyticsCollector) ((PlayerComponentListener) listener).player.analyticsCollector;
                // One time stamp serves both as the send time and as the time inside the event.
                EventStamp eventTime = collector.currentEventTime();
                collector.sendEvent(eventTime, 1029, new ErrorEvent(eventTime, exc, 0));
                break;
            default:
                AudioEventListener listener2 = this.source.listener;
                Exception exc2 = this.error;
                String tag2 = SeekUtils.TAG;
                AnalyticsCollector collector2 = (AnalyticsCollector) ((PlayerComponentListener) listener2).player.analyticsCollector;
                EventStamp eventTime2 = collector2.currentEventTime();
                collector2.sendEvent(eventTime2, 1014, new ErrorEvent(eventTime2, exc2, 1));
                break;
        }
    }
}
