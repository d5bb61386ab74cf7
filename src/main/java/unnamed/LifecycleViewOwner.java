/*
 * Acts as its own lifecycle and saved-state owner. The constructor builds a lifecycle tracker for
 * this object, wraps a registry controller in a SegmentOutput, attaches the controller and
 * restores with no saved bundle. destroy moves the lifecycle to DESTROYED only the first time it
 * is called.
 */
package unnamed;

public final class LifecycleViewOwner implements Session, RegistryOwner {

    public final SegmentOutput registry;
    public final LifecycleTracker lifecycleRegistry;
    public boolean destroyed;
    public final LifecycleTracker lifecycle;

    public LifecycleViewOwner() {
        this.lifecycleRegistry = new LifecycleTracker(this, true);

        ProviderFactory adaptedFunc = new ProviderFactory(4, this);
        RegistryImpl ctrl = new RegistryImpl(this, adaptedFunc);
        this.registry = new SegmentOutput(ctrl);
        this.lifecycle = this.lifecycleRegistry;
        // attach runs only after registry and lifecycle are assigned. restore(null) then starts
        // the registry from empty state.
        ctrl.attach();
        this.registry.restore(null);
    }

    public final void destroy() {
        if (destroyed) return;
        destroyed = true;
        this.lifecycleRegistry.moveToState(LifecycleState.DESTROYED);
    }

    @Override
    public SegmentOutput getStateRegistry() {
        // Returns the registry's inner registry, not the wrapper held in the registry field.
        return (SegmentOutput) this.registry.innerRegistry;
    }

    @Override
    public LifecycleTracker getLifecycle() {
        return this.lifecycle;
    }
}
