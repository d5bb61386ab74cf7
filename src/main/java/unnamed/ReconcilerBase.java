/*
 * Decides whether an existing value holder can be kept for a new node description. A dynamic
 * holder is kept whenever the description is dynamic, and it receives the new value. A static
 * holder is kept only when the description is static, supplies a value or explicit null, and that
 * value equals the held one. Anything else, including a null holder, gets a fresh holder.
 */
package unnamed;

public abstract class ReconcilerBase {
    public final LazyValueProvider stateHolder;

    public ReconcilerBase(ValueProducer producer) {
        this.stateHolder = new LazyValueProvider(producer);
    }

    public ValueHolder getState() {
        return stateHolder;
    }

    public final ValueHolder reconcile(MuxerTrackSet trackSet, ValueHolder current) {
        ValueHolder next = null;
        if (current instanceof DynamicValueHolder) {
            if (trackSet.isDynamic) {
                DynamicValueHolder dyn = (DynamicValueHolder) current;
                dyn.state.setValue(trackSet.effectiveValue());
                next = dyn;
            }
        } else if (current instanceof StaticValueHolder) {
            boolean hasProvider = trackSet.explicitNull || trackSet.value != null;
            if (hasProvider && !trackSet.isDynamic) {
                Object value = trackSet.effectiveValue();
                StaticValueHolder holder = (StaticValueHolder) current;
                if (MediaHelpers.objectsEqual(value, holder.value)) {
                    next = holder;
                }
            }
        }

        if (next == null) {
            if (trackSet.isDynamic) {
                // The new dynamic holder is seeded from the raw value, with the default policy
                // when none is given.
                MutableStateHolder holder = new MutableStateHolder(trackSet.value, trackSet.policy == null ? MutationPolicy.DEFAULT : (MutationPolicy) trackSet.policy);
                return new DynamicValueHolder(holder);
            } else {
                return new StaticValueHolder(trackSet.effectiveValue());
            }
        }
        return next;
    }

    public abstract MuxerTrackSet createNode(Object provided);
}
