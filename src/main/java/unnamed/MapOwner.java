package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * A sorted map implementation backed by an array of up to 16 entries.
 *
 * <p>If there are more entries than array slots, adding an entry causes the largest member of the
 * array to be moved to an overflow {@link TreeMap}; removing an entry pops the smallest member
 * from the overflow map (if present) and inserts it into the array to keep the array populated.
 *
 * <p>The smallest keys added to the map will always be in the array; larger keys will be in the
 * overflow map.
 */
public final class MapOwner extends AbstractMap {

	public static final int RESERVED;

	/**
	 * Slots below arraySize hold SortedEntry objects in ascending key order. The array holds 16
	 * slots, is created on first insert and is dropped by clear.
	 */
	public Object[] entries;
	public int arraySize;
	public Map overflow;
	public boolean immutable;
	public volatile EntrySetView entrySetView;
	public Map overflowDescending;

	static {
		RESERVED = 0;
	}

	/**
	 * Creates a new, empty map.
	 */
	public static MapOwner newEmpty() {
		MapOwner map = new MapOwner();
		// Both start as the shared empty map; ensureSortedOverflow swaps in a TreeMap before the
		// first overflow write.
		map.overflowDescending = map.overflow = Collections.EMPTY_MAP;
		return map;
	}

	/**
	 * Returns the index when the key is found, else -(insertionPoint + 1). The last slot is
	 * checked first so ascending inserts skip the search. With arraySize 3 and a larger key it
	 * returns -4, meaning insertion point 3.
	 */
	public int indexOfKey(Comparable key) {
		int left = 0;
		int right = arraySize - 1;

		if (right >= 0) {
			int cmp = key.compareTo(((SortedEntry) entries[right]).key);
			if (cmp > 0) {
				return -(right + 2); // Insertion point is after "right".
			} else if (cmp == 0) {
				return right;
			}
		}
		// Perform binary search to find matching key or insertion point.
		while (left <= right) {
			int mid = (left + right) / 2;
			int cmp = key.compareTo(((SortedEntry) entries[mid]).key);
			if (cmp < 0) {
				right = mid - 1;
			} else if (cmp > 0) {
				left = mid + 1;
			} else {
				return mid;
			}
		}
		return -(left + 1); // Insertion point is between "left" and "right".
	}

	public void checkMutable() {
		if (immutable) {
			throw new UnsupportedOperationException();
		}
	}

	/**
	 * The bound is arraySize, not the array length, so stale slots past the size are never
	 * returned.
	 */
	public SortedEntry entryAt(int index) {
		if (index >= arraySize) {
			throw new ArrayIndexOutOfBoundsException(index);
		}
		return (SortedEntry) entries[index];
	}

	@Override
	public void clear() {
		checkMutable();
		if (arraySize != 0) {
			entries = null;
			arraySize = 0;
		}
		if (!overflow.isEmpty()) {
			overflow.clear();
		}
	}

	@Override
	public boolean containsKey(Object keyObj) {
		Comparable key = (Comparable) keyObj;
		return indexOfKey(key) >= 0 || overflow.containsKey(key);
	}


	public Set overflowEntrySet() {
		return overflow.isEmpty()
				? Collections.EMPTY_SET
				: overflow.entrySet();
	}

	/**
	 * Returns the overflow entries as a SortedMap, converting the map to a SortedMap if necessary.
	 */
	public SortedMap ensureSortedOverflow() {
		checkMutable();
		// A non-empty overflow is always a TreeMap here, because only this method installs one
		// before any put.
		if (overflow.isEmpty() && !(overflow instanceof TreeMap)) {
			TreeMap sortedMap = new TreeMap<>();
			overflow = sortedMap;
			overflowDescending = sortedMap.descendingMap();
		}
		return (SortedMap) overflow;
	}

	@Override
	public Set entrySet() {
		if (entrySetView == null) {
			entrySetView = new EntrySetView(this, 1);
		}
		return entrySetView;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		// Defer to standard comparison if the given object isn't also a MapOwner
		if (!(o instanceof MapOwner)) {
			return super.equals(o);
		}

		MapOwner other = (MapOwner) o;
		int size = size();
		if (size != other.size()) {
			return false;
		}

		// If this map has individual entries that overflowed the array
		// but the other doesn't, short-circuit while it's still cheap to do so.
		int numArrayEntries = arraySize;
		// Different array counts do not imply inequality, so this falls back to comparing the full
		// entry sets.
		if (numArrayEntries != other.arraySize) {
			return entrySet().equals(other.entrySet());
		}

		// Basic equality comparison of entries stored in the arrays.
		for (int i = 0; i < numArrayEntries; i++) {
			if (!entryAt(i).equals(other.entryAt(i))) {
				return false;
			}
		}

		// If we get to the point where the number of array entries is equal to the size of the
		// collection then we can skip checking the overflow entries --- we're done.
		if (numArrayEntries != size) {
			return overflow.equals(other.overflow);
		}
		return true;
	}

	/**
	 * Associates the value with the key, keeping the array sorted by key.
	 */
	public Object insert(Comparable key, Object value) {
		checkMutable();
		int i = indexOfKey(key);
		if (i >= 0) {
			return ((SortedEntry) entries[i]).setValue(value);
		}
		checkMutable();

		if (entries == null) {
			entries = new Object[16];
		}

		i = -(i + 1);
		// Insertion point 16 means the key is larger than all 16 array keys, so it goes straight
		// to the overflow.
		if (i >= 16) {
			return ensureSortedOverflow().put(key, value);
		}
		// If there is no room left in the array, shift the last entry into the overflow.
		if (arraySize == 16) {
			SortedEntry lastEntry = (SortedEntry) entries[15];
			--arraySize;
			ensureSortedOverflow().put(lastEntry.key, lastEntry.value);
		}
		// Shift entries over to make room for the new entry.
		System.arraycopy(entries, i, entries, i + 1, entries.length - i - 1);
		entries[i] = new SortedEntry(this, key, value);
		++arraySize;
		return null;
	}

	@Override
	public Object get(Object keyObj) {
		Comparable key = (Comparable) keyObj;
		int index = indexOfKey(key);
		if (index >= 0) {
			return ((SortedEntry) entries[index]).value;
		}
		return overflow.get(key);
	}

	/**
	 * Removes the entry at the given index of the entries array.
	 */
	public Object removeAt(int index) {
		checkMutable();
		// Over-writes the value to be removed.
		Object removed = ((SortedEntry) entries[index]).value;
		System.arraycopy(
				entries, index + 1, entries, index, arraySize - index - 1);
		--arraySize;

		// Refilling from the smallest overflow key keeps the array full whenever the overflow
		// holds entries.
		if (!overflow.isEmpty()) {
			// Shift the first entry in the overflow to be the last entry in the array.
			Iterator iterator = ensureSortedOverflow().entrySet().iterator();
			Map.Entry next = (Map.Entry) iterator.next();
			entries[arraySize] = new SortedEntry(this, (Comparable) next.getKey(), next.getValue());
			++arraySize;
			iterator.remove();
		}
		return removed;
	}

	@Override
	public int hashCode() {
		int h = 0;
		// Summing per-entry hashes makes the result independent of how entries split between array
		// and overflow.
		for (int i = 0, iSize = arraySize; i < iSize; i++) {
			h += entries[i].hashCode();
		}
		if (overflow.size() > 0) {
			h += overflow.hashCode();
		}
		return h;
	}

	@Override
	public int size() {
		return arraySize + overflow.size();
	}

	@Override
	public Object put(Object key, Object value) {
		return insert((Comparable) key, value);
	}

	@Override
	public Object remove(Object keyObj) {
		checkMutable();
		Comparable key = (Comparable) keyObj;
		int index = indexOfKey(key);
		if (index >= 0) {
			return removeAt(index);
		} else return overflow.isEmpty() ? null : overflow.remove(key);
	}
}
