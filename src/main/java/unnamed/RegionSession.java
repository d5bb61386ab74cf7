/*
 * Relays each lifecycle and frame callback to the tagged function with the base session's current
 * state. Start, stop and pause also run an action producer: onStop runs resumeAction and onPause
 * runs stopAction. The three producers start as LazyDefaultProvider defaults and, being mutable
 * fields, can be replaced before events arrive.
 */
package unnamed;

public final class RegionSession extends BaseSession {
    public final TaggedFunction callback;
    public ValueProducer stopAction;
    public ValueProducer startAction;
    public ValueProducer resumeAction;

    public RegionSession(SessionHost host, TaggedFunction taggedFunction) {
        super(host, false);
        this.callback = taggedFunction;
        this.stopAction = new LazyDefaultProvider(21);
        this.startAction = new LazyDefaultProvider(23);
        this.resumeAction = new LazyDefaultProvider(24);
    }

    @Override
    public final void onStart() {
        this.callback.invoke(currentState);
        startAction.invoke();
    }

    @Override
    public final void onStop() {
        this.callback.invoke(currentState);
        resumeAction.invoke();
    }

    @Override
    public final void onFrame(FrameInfo frameInfo) {
        this.callback.invoke(currentState);
    }

    @Override
    public final void onFrameDropped(FrameInfo frameInfo) {
        this.callback.invoke(currentState);
    }

    @Override
    public final void onPause() {
        this.callback.invoke(currentState);
        stopAction.invoke();
    }
}
