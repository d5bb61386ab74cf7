/*
 * Binds a saved-state provider to a lifecycle. attach registers the owner's provider with the
 * store under tag and subscribes to the lifecycle. A later ON_DESTROY clears the attached flag and
 * unsubscribes. Calling attach again while still attached is reported as an illegal state.
 */
package unnamed;

public final class LifecycleAttachment implements StateListener, AutoCloseable {
    public final String tag;
    public final StateHandle owner;
    public boolean attached;

    public LifecycleAttachment(String tag, StateHandle owner) {
        this.tag = tag;
        this.owner = owner;
    }

    @Override
    public final void close() {
    }

    public final void attach(SegmentOutput store, LifecycleTracker lifecycle) {
        // The getClass calls fail fast if store or lifecycle is null, before any state changes.
        store.getClass();
        lifecycle.getClass();
        if (!this.attached) {
            this.attached = true;
            lifecycle.addObserver(this);
            StateProvider provider = (StateProvider) this.owner.store.provider;
            store.registerProvider(this.tag, provider);
        } else {
            ErrorReporter.throwIllegalStateMessage("Already attached to lifecycleOwner");
        }
    }

    @Override
    public final void onStateChanged(Session source, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_DESTROY) {
            this.attached = false;
            // The observer is removed through the source's lifecycle, and attached is cleared, so
            // attach can run again later.
            source.getLifecycle().removeObserver(this);
        }
    }
}
