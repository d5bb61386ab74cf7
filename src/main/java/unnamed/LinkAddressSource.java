/*
 * Adapts one of four source shapes to an Iterator, chosen by kind: 0 for an Object array, 1 for an
 * Iterable, 2 for a SequenceIterator that wraps this object, and any other kind for a source that
 * is already an Iterator.
 */
package unnamed;

import java.util.Iterator;

public final class LinkAddressSource implements ItemSequence {
    public final int kind;
    public final Object source;

    public LinkAddressSource(int kind, Object source) {
        super();
        this.kind = kind;
        this.source = source;
    }

    @Override  // unnamed.ItemSequence
    public final Iterator iterator() {
        Object source = this.source;
        switch(this.kind) {
            case 0: {
                return new ArrayIterator(((Object[])source));
            }
            case 1: {
                return ((Iterable)source).iterator();
            }
            case 2: {
                return new SequenceIterator(this);
            }
            default: {
                // Every call returns the same iterator object, so this case can be traversed only
                // once.
                return (Iterator)source;
            }
        }
    }
}
