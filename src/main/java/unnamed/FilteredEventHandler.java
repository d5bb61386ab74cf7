/*
 * Passes each event to callback unless suppressed is true, so callback must be set before any
 * unsuppressed dispatch. It always reports that it can handle events.
 */
package unnamed;

public final class FilteredEventHandler extends BaseHandler implements EventSink, EventSource {
    public EventAction callback;
    public boolean suppressed;

    @Override
    public final void dispatchEvent(EventData eventData) {
        if (!suppressed) {
            this.callback.invoke(eventData);
        }
    }

    @Override
    public final boolean canHandleEvents() {
        return true;
    }

    @Override
    public final Object getEmptyValue() {
        return HandlerKeys.EMPTY_VALUE;
    }
}
