/*
 * Wraps a ql3 state so that reads and writes pass straight through to it, and returns the
 * ContextEntry policy fixed at construction.
 */
package unnamed;

public final class DelegatingState implements ql3, ActionContext {
    public final ql3 state;
    public final ContextEntry policy;

    public DelegatingState(ql3 state, ContextEntry policy) {
        this.state = state;
        this.policy = policy;
    }

    @Override
    public final Object getValue() {
        return state.getValue();
    }

    @Override
    public final ContextEntry getPolicy() {
        return policy;
    }

    @Override
    public final void setValue(Object value) {
        state.setValue(value);
    }
}
