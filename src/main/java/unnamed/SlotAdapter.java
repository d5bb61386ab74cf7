/*
 * Routes each call of the value-mapper interface to a stored function: mapValue passes the value
 * alone to transform, and mapWithState passes the scope and value to block.
 */
package unnamed;

public final class SlotAdapter implements ValueMapper {

    public final Function2 block;
    public final Callback transform;

    public SlotAdapter(Function2 block, Callback transform) {
        this.block = block;
        this.transform = transform;
    }

    @Override
    public final Object mapValue(Object obj) {
        return this.transform.invoke(obj);
    }

    @Override
    public final Object mapWithState(StateScope stateScope, Object obj) {
        return this.block.invoke(stateScope, obj);
    }
}
