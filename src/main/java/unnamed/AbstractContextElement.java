/*
 * A context element that is its own one-entry context. fold applies the operation once, to the
 * initial value and this element. Removal, merging and lookup go to RuntimeSupport with this
 * element as the receiver.
 */
package unnamed;

public abstract class AbstractContextElement implements ContextElement {
    public final ContextKey key;

    public AbstractContextElement(ContextKey key) {
        this.key = key;
    }

    @Override
    public final ContextKey getKey() {
        return key;
    }

    @Override
    public final Object fold(BinaryFunction operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    public CoroutineContext minusKey(ContextKey contextKey) {
        return RuntimeSupport.minusKey(this, contextKey);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return RuntimeSupport.plus(this, context);
    }

    @Override
    public ContextElement get(ContextKey contextKey) {
        return RuntimeSupport.get(this, contextKey);
    }
}
