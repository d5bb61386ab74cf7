/*
 * Bound function reference that casts its single argument to ForwardedEvent and passes it to the
 * receiver's onEvent, treating the receiver as an EventSink, and returns Unit.
 */
package unnamed;

public final class EventForwarder extends BoundFunctionReference implements Callback3 {
    public EventForwarder(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        super(arity, flags, owner, receiver, name, signature);
    }

    @Override
    public final Object invoke(Object p0) {
        ForwardedEvent event = (ForwardedEvent) p0;
        ((EventSink) this.receiver).onEvent(event);
        return Unit.INSTANCE;
    }
}
