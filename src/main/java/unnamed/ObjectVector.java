/*
 * Growable list over a raw Object array plus an explicit size: only the first size slots are live,
 * and removals null out the slots they vacate. Each insertion first grows the array if needed,
 * then shifts the tail right with System.arraycopy and writes into the gap; removals shift the
 * tail left. No method checks indexes, so inserts need 0..size and removals an index below size.
 * asList returns one cached view backed by this vector.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.RandomAccess;

public final class ObjectVector implements RandomAccess {
    /**
     * ensureCapacity swaps in a larger array, so a reference held across an insertion can go
     * stale.
     */
    public Object[] content;
    public int size;
    public VectorListView listView;

    public ObjectVector(Object[] content) {
        this.content = content;
    }

    /**
     * Example: size 3, insertAt(1, x) copies slots 1..2 to 2..3, writes x at 1 and sets size 4;
     * inserting at size skips the copy and acts like append.
     */
    public final void insertAt(int index, Object element) {
        int required = this.size + 1;
        if (this.content.length < required) {
            this.ensureCapacity(required);
        }

        Object[] items = this.content;
        if (index != this.size) {
            System.arraycopy(items, index, items, index + 1, this.size - index);
        }

        items[index] = element;
        ++this.size;
    }

    public final void append(Object element) {
        int required = this.size + 1;
        if (this.content.length < required) {
            this.ensureCapacity(required);
        }

        Object[] items = this.content;
        int count = this.size;
        items[count] = element;
        this.size = count + 1;
    }

    public final void insertAllVector(int index, ObjectVector elements) {
        if (elements.size == 0) {
            return;
        }

        int required = this.size + elements.size;
        if (this.content.length < required) {
            this.ensureCapacity(required);
        }

        Object[] items = this.content;
        if (index != this.size) {
            // Opens a gap of elements.size slots at index, then copies the other vector's live
            // prefix into it.
            System.arraycopy(items, index, items, index + elements.size, this.size - index);
        }

        System.arraycopy(elements.content, 0, items, index, elements.size);
        this.size += elements.size;
    }

    public final void insertAllList(int index, List elements) {
        if (elements.isEmpty()) {
            return;
        }

        int required = this.size + elements.size();
        if (this.content.length < required) {
            this.ensureCapacity(required);
        }

        Object[] items = this.content;
        if (index != this.size) {
            System.arraycopy(items, index, items, index + elements.size(), this.size - index);
        }

        for(int offset = 0, count = elements.size(); offset < count; ++offset) {
            items[index + offset] = elements.get(offset);
        }

        this.size += elements.size();
    }

    public final boolean addAllAt(int index, Collection elements) {
        if (elements.isEmpty()) {
            return false;
        }

        int required = this.size + elements.size();
        if (this.content.length < required) {
            this.ensureCapacity(required);
        }

        Object[] items = this.content;
        if (index != this.size) {
            System.arraycopy(items, index, items, index + elements.size(), this.size - index);
        }

        int position = 0;

        for(Object element : elements) {
            int next = position + 1;
            // position turns negative only if the counter overflows int, which is reported as an
            // index overflow.
            if (position < 0) {
                ErrorHelperKt.throwIndexOverflow();
                throw null;
            }

            items[position + index] = element;
            position = next;
        }

        this.size += elements.size();
        return true;
    }

    public final List asList() {
        VectorListView view = this.listView;
        if (view == null) {
            // Made on first use and cached, so every call returns the same view object.
            view = new VectorListView(1, this);
            this.listView = view;
        }

        return (List)view;
    }

    public final void clear() {
        Object[] items = this.content;
        int count = this.size;

        // Nulls the live slots so no references are kept, while the array keeps its capacity.
        for(int i = 0; i < count; ++i) {
            items[i] = null;
        }

        this.size = 0;
    }

    public final boolean contains(Object element) {
        int lastIndex = this.size - 1;
        if (lastIndex >= 0) {
            int i = 0;

            while(true) {
                if (!MediaHelpers.objectsEqual(this.content[i], element)) {
                    if (i == lastIndex) {
                        break;
                    }

                    ++i;
                    continue;
                }

                return true;
            }
        }

        return false;
    }

    public final int indexOf(Object element) {
        final Object[] items = this.content;
        final int count = this.size;

        for(int i = 0; i < count; ++i) {
            if (MediaHelpers.objectsEqual(element, items[i])) {
                return i;
            }
        }

        return -1;
    }

    public final boolean remove(Object element) {
        int index = this.indexOf(element);
        if (index >= 0) {
            this.removeAt(index);
            return true;
        } else {
            return false;
        }
    }

    public final Object removeAt(int index) {
        Object[] items = this.content;
        Object removed = items[index];
        int count = this.size;
        // Removing the last element needs no shift; otherwise later elements move left by one and
        // the freed final slot is nulled. Example: size 4, removeAt(1) copies slots 2..3 to 1..2
        // and clears slot 3.
        if (index != count - 1) {
            int next = index + 1;
            System.arraycopy(items, next, items, index, count - next);
        }

        items[--this.size] = null;
        return removed;
    }

    public final void removeRange(int start, int end) {
        // Removes the half-open range start..end, and an empty or reversed range does nothing.
        // Example: size 5, removeRange(1, 3) copies slots 3..4 to 1..2, sets size 3 and nulls
        // slots 3 and 4.
        if (end > start) {
            if (end < this.size) {
                Object[] items = this.content;
                System.arraycopy(items, end, items, start, this.size - end);
            }

            int newSize = this.size - (end - start);
            int oldSize = this.size;
            if (newSize <= oldSize - 1) {
                int i = newSize;
                while(true) {
                    this.content[i] = null;
                    if (i == oldSize - 1) {
                        break;
                    }

                    ++i;
                }
            }

            this.size = newSize;
        }
    }

    public final void ensureCapacity(int capacity) {
        Object[] items = this.content;
        int length = items.length;
        // Grows to at least double the length: a 16-slot array that needs 17 becomes 32, one
        // needing 40 becomes 40. It reallocates on every call, so callers check capacity first.
        Object[] grown = new Object[Math.max(capacity, length * 2)];
        System.arraycopy(items, 0, grown, 0, length);
        this.content = grown;
    }
}
