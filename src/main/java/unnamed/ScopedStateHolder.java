package unnamed;

/**
 * Pairs the given owner with a new Scroller(0), so each holder gets its own store.
 */
public final class ScopedStateHolder {
    public final StateOwner owner;
    public final Scroller store;

    public ScopedStateHolder(Alignment owner) {
        this.owner = owner;
        this.store = new Scroller(0);
    }
}
