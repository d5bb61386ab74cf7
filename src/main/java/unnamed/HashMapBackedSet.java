/*
 * Set of the keys of an ArrayHashMap. Lookup, size, removal and clearing go to the map, and
 * iteration walks it through a HashMapIterator. Single removal and the bulk add, remove and retain
 * operations call checkMutable before they change anything, and the bulk ones then fall back to
 * the inherited loops.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;

public final class HashMapBackedSet extends AbstractSetBase implements Serializable {
    /**
     * Wraps the shared ArrayHashMap.EMPTY_MAP instead of creating a new map.
     */
    public static final HashMapBackedSet EMPTY;
    public final ArrayHashMap map;

    static {
        EMPTY = new HashMapBackedSet(ArrayHashMap.EMPTY_MAP);
    }

    public HashMapBackedSet(ArrayHashMap arrayHashMap) {
        super(0);
        arrayHashMap.getClass();
        this.map = arrayHashMap;
    }

    @Override
    public final boolean add(Object obj) {
        // Returns true only when insertKey returns a non-negative value.
        return this.map.insertKey(obj) >= 0;
    }

    @Override
    public final boolean addAll(Collection collection) {
        collection.getClass();
        this.map.checkMutable();
        // checkMutable runs once before the inherited element-by-element additions begin.
        return super.addAll(collection);
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new HashMapIterator(this.map, 1);
    }

    @Override
    public final boolean remove(Object obj) {
        ArrayHashMap arrayHashMap = this.map;
        arrayHashMap.checkMutable();
        // A negative index means the key is absent, so the map is left untouched and false is
        // returned.
        int iIndexOf = arrayHashMap.indexOf(obj);
        if (iIndexOf < 0) {
            return false;
        }
        arrayHashMap.removeAt(iIndexOf);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        this.map.checkMutable();
        return super.removeAll(collection);
    }

    @Override
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        this.map.checkMutable();
        return super.retainAll(collection);
    }

    @Override
    public final int getSize() {
        // Size comes straight from the map's size field.
        return this.map.size;
    }

    /**
     * The no-argument and capacity constructors each create their own map, while the ArrayHashMap
     * constructor shares the map it is given.
     */
    public HashMapBackedSet() {
        super(0);
        this.map = new ArrayHashMap();
    }

    public HashMapBackedSet(int i) {
        super(0);
        this.map = new ArrayHashMap(i);
    }
}
