/*
 * Ties a cancellable context entry to a lifecycle, so that the entry is cancelled once the
 * lifecycle is at DESTROYED, both at construction and on later state changes.
 */
package unnamed;

public final class LifecycleCancelObserver implements StateListener, ActionContext {
    public final LifecycleRegistry lifecycle;
    public final ContextEntry continuation;

    public LifecycleCancelObserver(LifecycleRegistry lifecycle, ContextEntry continuation) {
        // getClass throws NullPointerException for a null continuation before any field is set.
        continuation.getClass();
        this.lifecycle = lifecycle;
        this.continuation = continuation;
        // A lifecycle that is already destroyed is handled here by cancelling at once.
        if (lifecycle.currentState == LifecycleState.DESTROYED) {
            Jobs.cancel(continuation, null);
        }
    }

    @Override
    public final void onStateChanged(Session session, LifecycleEvent lifecycleEvent) {
        LifecycleRegistry lifecycle = this.lifecycle;
        // A compareTo result of at most zero covers DESTROYED and any state ordered before it. The
        // observer removes itself before cancelling, so it is not invoked again.
        if (lifecycle.currentState.compareTo(LifecycleState.DESTROYED) <= 0) {
            lifecycle.removeObserver(this);
            Jobs.cancel(this.continuation, null);
        }
    }

    @Override
    public final ContextEntry getContinuation() {
        return this.continuation;
    }
}
