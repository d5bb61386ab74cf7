/*
 * Indexed accessor over one of two sources, chosen by constructor. Kind 0 returns a new iterator
 * of the i-th iterable in a holder's array. Kind 1 delegates get to an indexed source and passes
 * that source's size to the base.
 */
package unnamed;

public final class IndexedIterable extends IndexedBase {
    public final int kind;
    public final Iterable source;

    @Override
    public final Object get2(int i) {
        int kind = this.kind;
        Iterable iterable = this.source;
        switch (kind) {
            case 0:
                return ((Iterable[]) ((IterableArrayHolder) iterable).iterables)[i].iterator();
            default:
                return ((IndexedSource) iterable).get(i);
        }
    }

    public IndexedIterable(IterableArrayHolder iterableArrayHolder, int i) {
        super(i, 0);
        this.kind = 0;
        this.source = iterableArrayHolder;
    }

    public IndexedIterable(int i, IndexedSource source) {
        super(source.size(), i);
        this.kind = 1;
        this.source = source;
    }
}
