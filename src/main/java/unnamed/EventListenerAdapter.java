/*
 * Turns a Callback into an EventSource: each onEvent call passes its EventData straight to the
 * callback.
 */
package unnamed;

public final class EventListenerAdapter extends BaseHandler implements EventSource {
    public final Callback listener;

    public EventListenerAdapter(Callback callback) {
        this.listener = callback;
    }

    @Override // EventSource
    public final void onEvent(EventData eventData) {
        this.listener.invoke(eventData);
    }
}
