/*
 * Exposes a MutableStateHolder as a ValueSource whose resolve ignores the context and returns the
 * holder's current value on each call.
 */
package unnamed;

public final class DynamicValueHolder implements ValueSource {
    public final MutableStateHolder state;

    public DynamicValueHolder(MutableStateHolder state) {
        this.state = state;
    }

    @Override
    public Object resolve(ContentState context) {
        return state.getValue();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DynamicValueHolder instance)) {
            return false;
        } else {
            // Two holders are equal only when they wrap the very same state object, not merely
            // equal values.
            return state == instance.state;
        }
    }

    @Override
    public int hashCode() {
        return state.hashCode();
    }

    @Override
    public String toString() {
        return "DynamicValueHolder(state=" + state + ')';
    }
}
