/*
 * Array-backed list with a separate size field; array slots at or beyond size are spare capacity.
 * Mutating methods call checkMutable first, increase modCount, and grow the array through
 * MessageBuilder.newCapacity when it is full. Reads go through checkIndex. A shared empty instance
 * is built on the zero-length array with mutable set to false. equals and hashCode walk the
 * elements in order and call methods on each one.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;
import java.util.RandomAccess;

public final class ObjectArrayList extends CheckedMutableList implements RandomAccess {
    public int size;
    public Object[] elements;

    public static final Object[] EMPTY_ELEMENTS = new Object[0];
    public static final ObjectArrayList EMPTY_LIST = new ObjectArrayList(EMPTY_ELEMENTS, 0, false);

    public ObjectArrayList(Object[] elements, int size, boolean mutable) {
        super(mutable);
        this.elements = elements;
        this.size = size;
    }

    @Override
    public final void add(int i, Object e) {
        checkMutable();
        // An index equal to size is allowed and appends at the end.
        if (i >= 0 && i <= this.size) {
            if (this.size < this.elements.length) {
                Object[] current = this.elements;
                // Shifts the tail one slot right, in place. For example, with size 3 and i 1, the
                // elements at indices 1 and 2 move to 2 and 3.
                System.arraycopy(current, i, current, i + 1, this.size - i);
            } else {
                // When the array is full, a larger one is allocated and the two halves are copied
                // around the gap, so the tail is moved only once.
                Object[] grown = new Object[MessageBuilder.newCapacity(this.elements.length, 3, 2, 1, 10)];
                System.arraycopy(this.elements, 0, grown, 0, i);
                System.arraycopy(this.elements, i, grown, i + 1, this.size - i);
                this.elements = grown;
            }
            this.elements[i] = e;
            this.size++;
            modCount++;
            return;
        }
        StringBuilder builder = StringBuilders.startWith(i, "Index:", ", Size:");
        UnreachableUtil.throwIndexOutOfBounds(this.size, builder);
    }

    /**
     * Grows only when i exceeds the current capacity. An empty array jumps straight to max(i, 10).
     * A non-empty one applies newCapacity repeatedly until it reaches i, so the result can be
     * larger than requested.
     */
    public final void ensureCapacity(int i) {
        Object[] elements = this.elements;
        if (i <= elements.length) {
            return;
        }
        if (elements.length != 0) {
            int length = this.elements.length;
            while (length < i) {
                length = MessageBuilder.newCapacity(length, 3, 2, 1, 10);
            }
            this.elements = Arrays.copyOf(this.elements, length);
            return;
        }
        this.elements = new Object[Math.max(i, 10)];
    }

    @Override
    public final CopyableList prefixCopy(int length) {
        // Accepts only lengths of at least size; smaller ones throw through ThrowHelpers. For
        // example, size 3 and length 8 give a mutable 8-slot copy, padded with nulls, whose size
        // is still 3. Length 0 implies size 0 and reuses the shared empty array.
        if (length >= this.size) {
            Object[] output = length == 0 ? EMPTY_ELEMENTS : Arrays.copyOf(this.elements, length);
            return new ObjectArrayList(output, this.size, true);
        } else {
            ThrowHelpers.throwIllegalArgument();
            return null;
        }
    }

    public final void checkIndex(int i) {
        if (i >= 0 && i < this.size) {
            return;
        }
        StringBuilder builder = StringBuilders.startWith(i, "Index:", ", Size:");
        UnreachableUtil.throwIndexOutOfBounds(this.size, builder);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof List) {
            // Lists without RandomAccess fall back to the parent equality, instead of being
            // compared through indexed get calls.
            if (!(obj instanceof RandomAccess)) {
                return super.equals(obj);
            }
            List list = (List) obj;
            int size = this.size;
            if (size != list.size()) {
                return false;
            }
            // Another ObjectArrayList is compared by reading its array directly, without calling
            // get.
            if (obj instanceof ObjectArrayList) {
                ObjectArrayList objectArrayList = (ObjectArrayList) obj;
                for (int i = 0; i < size; i++) {
                    if (!this.elements[i].equals(objectArrayList.elements[i])) {
                        return false;
                    }
                }
                return true;
            }
            for (int i2 = 0; i2 < size; i2++) {
                if (!this.elements[i2].equals(list.get(i2))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public final Object get(int index) {
        checkIndex(index);
        return this.elements[index];
    }

    /**
     * Starts at 1 and, for each element, multiplies by 31 and adds the element's hash. For
     * example, hashes 2 and 3 give (1*31+2)*31+3 = 1026.
     */
    @Override
    public final int hashCode() {
        int size = this.size;
        int i = 1;
        for (int i2 = 0; i2 < size; i2++) {
            i = (i * 31) + this.elements[i2].hashCode();
        }
        return i;
    }

    @Override
    public final Object remove(int index) {
        checkMutable();
        checkIndex(index);
        Object obj = this.elements[index];
        int i = this.size;
        // Removing the last element needs no shift; otherwise the tail moves one slot left.
        if (index < i - 1) {
            System.arraycopy(this.elements, index + 1, this.elements, index, (i - index) - 1);
        }
        this.size--;
        modCount++;
        return obj;
    }

    @Override
    public final Object set(int index, Object e) {
        checkMutable();
        checkIndex(index);
        Object e2 = this.elements[index];
        this.elements[index] = e;
        modCount++;
        return e2;
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final boolean add(Object e) {
        checkMutable();
        // The array grows only when it is full, and the element is then written at index size.
        if (this.size == this.elements.length) {
            Object[] current = this.elements;
            int newCapacity = MessageBuilder.newCapacity(current.length, 3, 2, 1, 10);
            current = Arrays.copyOf(this.elements, newCapacity);
            this.elements = current;
        }
        Object[] target = this.elements;
        int i = this.size;
        this.size = i + 1;
        target[i] = e;
        modCount++;
        return true;
    }
}
