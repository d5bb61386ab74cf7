/*
 * Flattens a multimap view into a single iteration of key-value pairs. An outer iterator walks the
 * map's entries, and an inner iterator walks the current entry's value list. next moves to the
 * next entry only when the inner iterator is exhausted, and pairs each value with the key saved at
 * that switch.
 */
package unnamed;

import java.util.Map;
import java.util.Objects;

public final class FlattenedIterator extends ReadOnlyIterator2 {
    public final ReadOnlyIterator2 entryIterator;
    public Object currentKey;
    public ReadOnlyIterator2 valueIterator;

    public FlattenedIterator(MultiMapView multiMapView) {
        this.entryIterator = multiMapView.map.entries().iterator();
        this.currentKey = null;
        // Starts empty, so the first next call always reads an entry first.
        this.valueIterator = Iterators.EMPTY;
    }

    @Override
    public final boolean hasNext() {
        if (!this.valueIterator.hasNext() && !this.entryIterator.hasNext()) {
            return false;
        }
        return true;
    }

    @Override
    public final Object next() {
        if (!this.valueIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) this.entryIterator.next();
            this.currentKey = entry.getKey();
            this.valueIterator = ((ValueList)entry.getValue()).iterator();
        }
        Object key = this.currentKey;
        // A null key, including the initial null before any entry was read, throws
        // NullPointerException here.
        Objects.requireNonNull(key);
        Object next = this.valueIterator.next();
        return new KeyValue(key, next);
    }
}
