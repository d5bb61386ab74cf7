/*
 * Presents an ArrayHashMap as a live set view whose behavior depends on viewKind: 0 treats
 * elements as Map.Entry pairs, and any other value treats them as keys. Reads and removals go
 * straight to the backing map, so changes made through the view or the map are seen by both.
 * Adding through the view throws. Removals check map.checkIsMutable first, and removeAll and
 * retainAll then defer to the inherited implementations.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class HashMapCollectionView extends BaseMutableSet {
    /**
     * 0 selects entry behavior. Every other value selects key behavior, including in iterator,
     * which then passes 1 to HashMapIterator.
     */
    public final int viewKind;
    public final ArrayHashMap map;

    public HashMapCollectionView(ArrayHashMap map, int viewKind) {
        super(0);
        this.viewKind = viewKind;
        this.map = map;
    }

    @Override
    public final int getSize() {
        switch (viewKind) {
            case 0:
                return map.length;
            default:
                break;
        }
        return map.length;
    }

    @Override
    public final boolean add(Object element) {
        switch (viewKind) {
            case 0:
                ((Map.Entry) element).getClass();
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean addAll(Collection elements) {
        switch (viewKind) {
            case 0:
                // getClass acts as a null check, so a null collection throws NullPointerException
                // before the unsupported-operation error.
                elements.getClass();
                throw new UnsupportedOperationException();
            default:
                elements.getClass();
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final void clear() {
        switch (viewKind) {
            case 0:
                map.clear();
                return;
            default:
                map.clear();
                return;
        }
    }

    @Override
    public final boolean contains(Object value) {
        boolean found = false;
        switch (viewKind) {
            case 0:
                boolean isEntry = value instanceof Map.Entry;
                if (isEntry) {
                    Map.Entry entry = (Map.Entry) value;
                    ArrayHashMap arrayHashMap = map;
                    int i = arrayHashMap.findKey(entry.getKey());
                    if (i >= 0) {
                        Object[] values = arrayHashMap.valuesArray;
                        values.getClass();
                        Object entryValue = entry.getValue();
                        found = MediaHelpers.objectsEqual(values[i], entryValue);
                    }
                }
                return found;
            default:
                return map.containsKey(value);
        }
    }

    @Override
    public boolean containsAll(Collection elements) {
        switch (viewKind) {
            case 0:
                elements.getClass();
                // Entry mode asks map.containsAllEntries. Key mode falls back to the inherited
                // containsAll.
                return map.containsAllEntries(elements);
            default:
                break;
        }
        return super.containsAll(elements);
    }

    @Override
    public final boolean isEmpty() {
        switch (viewKind) {
            case 0:
                return map.isEmpty();
            default:
                break;
        }
        return map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        switch (viewKind) {
            case 0:
                return new HashMapIterator(map, 0);
            default:
                break;
        }
        return new HashMapIterator(map, 1);
    }

    @Override
    public final boolean remove(Object value) {
        switch (viewKind) {
            case 0:
                boolean isEntry = value instanceof Map.Entry;
                if (isEntry) {
                    Map.Entry entry = (Map.Entry) value;
                    ArrayHashMap arrayHashMap = map;
                    arrayHashMap.checkIsMutable();
                    int i = arrayHashMap.findKey(entry.getKey());
                    if (i < 0) {
                        return false;
                    }
                    Object[] values = arrayHashMap.valuesArray;
                    values.getClass();
                    Object entryValue = entry.getValue();
                    if (MediaHelpers.objectsEqual(values[i], entryValue)) {
                        arrayHashMap.removeEntryAt(i);
                        return true;
                    }
                    return false;
                }
                return false;
            default:
                map.checkIsMutable();
                int i2 = map.findKey(value);
                if (i2 < 0) {
                    return false;
                }
                map.removeEntryAt(i2);
                return true;
        }
    }

    @Override
    public final boolean removeAll(Collection elements) {
        switch (viewKind) {
            case 0:
                ArrayHashMap arrayHashMap = map;
                elements.getClass();
                arrayHashMap.checkIsMutable();
                return super.removeAll(elements);
            default:
                ArrayHashMap arrayHashMap2 = map;
                elements.getClass();
                arrayHashMap2.checkIsMutable();
                return super.removeAll(elements);
        }
    }

    @Override
    public final boolean retainAll(Collection elements) {
        switch (viewKind) {
            case 0:
                ArrayHashMap arrayHashMap = map;
                elements.getClass();
                arrayHashMap.checkIsMutable();
                return super.retainAll(elements);
            default:
                ArrayHashMap arrayHashMap2 = map;
                elements.getClass();
                arrayHashMap2.checkIsMutable();
                return super.retainAll(elements);
        }
    }
}
