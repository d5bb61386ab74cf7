/*
 * Process-wide singleton holding a state cell that starts at a default snapshot.
 */
package unnamed;

public final class ScopedState {

    /**
     * Declared before INSTANCE because static initializers run in textual order. Creating INSTANCE
     * reads defaultState for stateFlow, which would otherwise get null.
     */
    public static final ScopeSnapshot defaultState = new ScopeSnapshot(true, null, null);
    public static final ScopedState INSTANCE = new ScopedState();
    public final StateCell stateFlow = new StateCell(ScopedState.defaultState);
}
