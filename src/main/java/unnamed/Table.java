/*
 * Exposes a SetStorage as a java.util.Set. Queries read the backing field and changes go through
 * the mutable field. The constructor sets both to the same storage, so writes show up in reads.
 * Bulk changes report whether anything happened by comparing the storage count before and after,
 * and iteration is handed to a Cursor2 over this view.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class Table implements MutableCollectionMarker, Set, ReadOnlySetMarker {
    public final SetStorage backing;
    public final SetStorage mutable;

    public Table(SetStorage set) {
        this.backing = set;
        this.mutable = set;
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean add(Object obj) {
        return this.mutable.add(obj);
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean addAll(Collection collection) {
        // A null collection throws NullPointerException before anything is added.
        collection.getClass();
        Collection collection2 = (Collection) ((Iterable) collection);
        SetStorage set = this.mutable;
        // Elements already present leave count unchanged, so the method returns false when nothing
        // new went in.
        int i = set.count;
        Iterator it = ((Collection) collection2).iterator();
        while (it.hasNext()) {
            set.insert(it.next());
        }
        return i != set.count;
    }

    @Override // java.util.Set, java.util.Collection
    public final void clear() {
        this.mutable.clear();
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean contains(Object obj) {
        return this.backing.contains(obj);
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean containsAll(Collection collection) {
        collection.getClass();
        for (Object obj : collection) {
            if (!this.backing.contains(obj)) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean equals(Object obj) {
        // Equal only to another Table over equal storage, never to other Set implementations.
        return this == obj || ((obj instanceof Table) && this.backing.equals(((Table) obj).backing));
    }

    @Override // java.util.Set, java.util.Collection
    public final int hashCode() {
        return this.backing.hashCode();
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean isEmpty() {
        return this.backing.isEmpty();
    }

    @Override // java.util.Set, java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        return new Cursor2(this);
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean remove(Object obj) {
        return this.mutable.remove(obj);
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean removeAll(Collection collection) {
        collection.getClass();
        SetStorage set = this.mutable;
        boolean z = true;
        // The result depends only on whether count dropped; elements that are absent change
        // nothing.
        int i = set.count;
        for (Object obj : collection) {
            set.discard(obj);
        }
        if (i == set.count) {
            z = false;
        }
        return z;
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean retainAll(Collection collection) {
        collection.getClass();
        SetStorage set = this.mutable;
        Object[] objArr = set.keys;
        int i = set.count;
        long[] jArr = set.metadata;
        // length is the index of the last metadata word scanned, and each word holds eight
        // one-byte slot tags.
        int length = jArr.length - 2;
        // Walk the metadata groups and remove every full slot whose key is not in the collection.
        if (length >= 0) {
            int i2 = 0;
            while (true) {
                long j = jArr[i2];
                // A word is skipped when each of its eight tags has the high bit set and the low
                // bit clear, since then none of its slots is occupied.
                if ((((~j) << 7) & j & (-9187201950435737472L)) != -9187201950435737472L) {
                    // i3 is 8 for every word before the last and 7 for the last. For example, with
                    // five metadata words length is 3, and word 3 scans only slots 24 to 30.
                    int i3 = 8 - ((~(i2 - length)) >>> 31);
                    for (int i4 = 0; i4 < i3; i4++) {
                        // A tag below 128 marks an occupied slot. Its index is the word number
                        // times 8 plus the byte position, so word 2, byte 3 gives slot 19.
                        if ((255 & j) < 128) {
                            int i5 = (i2 << 3) + i4;
                            if (!CollectionUtils.containsElement((Iterable) collection, objArr[i5])) {
                                set.removeAt(i5);
                            }
                        }
                        j >>= 8;
                    }
                    // Breaking after the shorter last word ends the scan. A skipped last word
                    // reaches the i2 == length check instead.
                    if (i3 != 8) {
                        break;
                    }
                }
                if (i2 == length) {
                    break;
                }
                i2++;
            }
        }
        return i != set.count;
    }

    @Override // java.util.Set, java.util.Collection
    public final int size() {
        return this.backing.count;
    }

    @Override // java.util.Set, java.util.Collection
    public final Object[] toArray() {
        return ErrorMessages.toObjectArray(this);
    }

    @Override
    public final String toString() {
        return this.backing.toString();
    }

    @Override // java.util.Set, java.util.Collection
    public final Object[] toArray(Object[] objArr) {
        objArr.getClass();
        return ErrorMessages.toTypedArray(this, objArr);
    }
}
