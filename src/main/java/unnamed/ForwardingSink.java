/*
 * Forwards each onEvent call, with the same event and time, to the wrapped handler.
 */
package unnamed;

public final class ForwardingSink implements EventSink {
    public final EventHandler delegate;

    public ForwardingSink(EventHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onEvent(Event chunk, int time) {
        this.delegate.onEvent(chunk, time);
    }
}
