/*
 * Reads a pair held in state afresh on every get: kind 0 passes the pair's first element through
 * the holder's mapper, and any other kind returns the second element unchanged.
 */
package unnamed;

public final class StateProvider implements LazyValue {

    public final int kind;

    public final LazyHolder holder;

    public StateProvider(final LazyHolder holder, final int kind) {
        super();
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public final Object get() {
        final int kind = this.kind;
        final LazyHolder holder = this.holder;
        switch (kind) {
            case 0: {
                return (MappedValue) holder.mapper.invoke(((ValuePair)
                        holder.state.getValue()).first);
            }
            default: {
                return ((ValuePair) holder.state.getValue()).second;
            }
        }
    }
}
