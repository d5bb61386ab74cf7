/*
 * Adapts a StateSource to KeyedSource by keeping it unchanged in delegate.
 */
package unnamed;

public final class StateHolder implements KeyedSource {
    public final StateSource delegate;

    public StateHolder(StateSource source) {
        this.delegate = source;
    }
}
