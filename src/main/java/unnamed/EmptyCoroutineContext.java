/*
 * Singleton empty context. fold returns the initial value, get finds no element, minusKey returns
 * this context, plus returns its argument, and the hash is always 0.
 */
package unnamed;

import java.io.Serializable;

public final class EmptyCoroutineContext implements ContextEntry, Serializable {
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    @Override
    public final Object fold(PairFunction operation, Object initial) {
        return initial;
    }

    @Override
    public final ContextElement get(ContextKey key) {
        // getClass rejects a null key with NullPointerException.
        key.getClass();
        return null;
    }

    @Override
    public final ContextEntry minusKey(ContextKey key) {
        key.getClass();
        return this;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final ContextEntry plus(ContextEntry context) {
        context.getClass();
        return context;
    }

    @Override
    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
