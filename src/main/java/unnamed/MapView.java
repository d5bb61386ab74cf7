/*
 * Set view over a CompactMap in which mode 0 acts on entries and any other mode acts on keys. Each
 * lookup first asks the map for a delegate map and, if one exists, forwards to its entrySet or
 * keySet. Otherwise it works on the compact arrays directly. clear and size act on the whole map
 * in both modes.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

/** Entry set (mode 0) or key set (any other mode) view of a {@link CompactMap}. */
public final class MapView extends AbstractSet {
    public final int mode;
    public final CompactMap map;

    public MapView(CompactMap worker, int i) {
        this.mode = i;
        this.map = worker;
    }

    public final void clear() {
        switch (this.mode) {
            case 0:
                this.map.clear();
                return;
            default:
                this.map.clear();
                return;
        }
    }

    public final boolean contains(Object obj) {
        switch (this.mode) {
            case 0:
                CompactMap worker = this.map;
                Map delegate = worker.delegateMap();
                if (delegate != null) {
                    return delegate.entrySet().contains(obj);
                }
                // Without a delegate, an object matches only if it is a Map.Entry whose key is
                // found and whose value equals the value stored at that index, using a
                // null-tolerant comparison.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    int index = worker.indexOf(entry.getKey());
                    if (index != -1 && UiUtils.equalsNullable(worker.valueArray()[index], entry.getValue())) {
                        return true;
                    }
                }
                return false;
            default:
                return this.map.containsKey(obj);
        }
    }

    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                CompactMap worker = this.map;
                Map delegate = worker.delegateMap();
                // The compact iterator is built with 1 for entries here and with 0 for keys below.
                return delegate != null ? delegate.entrySet().iterator() : new CompactMapIterator(worker, 1);
            default:
                CompactMap worker2 = this.map;
                Map delegate2 = worker2.delegateMap();
                return delegate2 != null ? delegate2.keySet().iterator() : new CompactMapIterator(worker2, 0);
        }
    }

    public final boolean remove(Object obj) {
        boolean z = false;
        switch (this.mode) {
            case 0:
                CompactMap worker = this.map;
                Map delegate = worker.delegateMap();
                if (delegate != null) {
                    return delegate.entrySet().remove(obj);
                }
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    // When needsAllocation is true nothing is searched or removed, and false is
                    // returned.
                    if (!worker.needsAllocation()) {
                        int mask = worker.hashMask();
                        Object key = entry.getKey();
                        Object value = entry.getValue();
                        Object table = worker.table;
                        Objects.requireNonNull(table);
                        // The lookup receives both the key and the value of the entry, together
                        // with the table and the three arrays; -1 means no match and leaves the
                        // map unchanged.
                        int index = ComposeSharedHelpers.findHashEntry(key, value, mask, table, worker.entryArray(), worker.keyArray(), worker.valueArray());
                        if (index != -1) {
                            // After the gap at the index is filled, the count drops by one and
                            // modState grows by 32, which leaves its low five bits unchanged.
                            worker.fillGap(index, mask);
                            worker.entryCount--;
                            worker.modState += 32;
                            return true;
                        }
                    }
                }
                return false;
            default:
                CompactMap worker2 = this.map;
                Map delegate2 = worker2.delegateMap();
                if (delegate2 != null) {
                    return delegate2.keySet().remove(obj);
                }
                // Only a return of CompactMap.ABSENT counts as nothing removed; any other returned
                // value reports a removal.
                if (worker2.removeKey(obj) != CompactMap.ABSENT) {
                    z = true;
                }
                return z;
        }
    }

    public final int size() {
        switch (this.mode) {
            case 0:
                return this.map.size();
            default:
                return this.map.size();
        }
    }
}
