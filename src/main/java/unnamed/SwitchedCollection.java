/*
 * Collection view over a map's values whose backing map type is chosen by kind: 0 means an
 * ArrayHashMap, any other value a SegmentedMap. Size, contains, clear and iteration go straight to
 * the backing map, so changes on either side show in the other. Adding is refused, and for kind 0
 * removal passes the map's mutability check first. Other kinds fall back to AbstractCollection
 * behaviour, which removes through the iterator.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public final class SwitchedCollection extends AbstractCollection implements Collection, MutableCollectionMarker {
    /**
     * Selects the backing type and the branch taken in each method; any value other than 0 is
     * treated as a SegmentedMap.
     */
    public final int kind;
    public final Object backing;

    public SwitchedCollection(int kind, Object backing) {
        super();
        this.kind = kind;
        this.backing = backing;
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                return ((ArrayHashMap) this.backing).length;
            default:
                return ((SegmentedMap) this.backing).count;
        }
    }

    @Override
    public final boolean add(Object obj) {
        switch (this.kind) {
            case 0:
                // Values cannot be added without keys, so both kinds refuse.
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public boolean addAll(Collection collection) {
        switch (this.kind) {
            case 0:
                // Kind 0 rejects a null collection with NullPointerException, then refuses even an
                // empty one.
                collection.getClass();
                throw new UnsupportedOperationException();
            default:
                // AbstractCollection calls add per element, so a non-empty collection throws on
                // its first element and an empty one returns false.
                return super.addAll(collection);
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                ((ArrayHashMap) this.backing).clear();
                break;
            default:
                ((SegmentedMap) this.backing).clear();
                break;
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                return ((ArrayHashMap) this.backing).containsValue(obj);
            default:
                return ((SegmentedMap) this.backing).containsValue(obj);
        }
    }

    @Override
    public boolean isEmpty() {
        switch (this.kind) {
            case 0:
                return ((ArrayHashMap) this.backing).isEmpty();
            default:
                // AbstractCollection's version checks size, which here is the segmented map's
                // count.
                return super.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                ArrayHashMap map = (ArrayHashMap) this.backing;
                return new HashMapIterator(map, 2);
            default:
                SegmentedMap segmented = (SegmentedMap) this.backing;
                // The segmented iterator gets eight fresh value cursors, each created with 2.
                NodeCursor[] cursors = new NodeCursor[8];
                for (int i = 0; i < 8; i++) {
                    cursors[i] = new ValueCursor(2);
                }
                return new SegmentedValueIterator(segmented, cursors);
        }
    }

    @Override
    public boolean remove(Object obj) {
        switch (this.kind) {
            case 0:
                ArrayHashMap arrayHashMap = (ArrayHashMap) this.backing;
                // Mutability is checked before the lookup, so an immutable map fails even for a
                // value it does not hold.
                arrayHashMap.checkMutable();
                int index = arrayHashMap.findValue(obj);
                if (index < 0) {
                    return false;
                }
                // Removes only the entry at the returned index, so at most one matching entry goes
                // per call.
                arrayHashMap.removeAt(index);
                return true;
            default:
                // Falls back to iterating and removing through the iterator.
                return super.remove(obj);
        }
    }

    @Override
    public boolean removeAll(Collection collection) {
        switch (this.kind) {
            case 0:
                // Null argument and mutability are checked before any element is compared; the
                // removal then goes through AbstractCollection's iterator loop.
                collection.getClass();
                ((ArrayHashMap) this.backing).checkMutable();
                return super.removeAll(collection);
            default:
                return super.removeAll(collection);
        }
    }

    @Override
    public boolean retainAll(Collection collection) {
        switch (this.kind) {
            case 0:
                // Same up-front checks as removeAll before AbstractCollection keeps only the
                // matching values.
                collection.getClass();
                ((ArrayHashMap) this.backing).checkMutable();
                return super.retainAll(collection);
            default:
                return super.retainAll(collection);
        }
    }
}
