/*
 * A growable list of primitive longs backed by an array that may be larger than size. Only the
 * first size slots count for add, equals, hashCode and toString.
 */
package unnamed;

import java.util.Arrays;

public final class LongArrayList {
    public long[] elements;
    public int size;

    public final void add(long element) {
        int newSize = this.size + 1;
        // Grows only when full, to the larger of size + 1 and 1.5 times the capacity. A full array
        // of 16 grows to 24. From an empty array the capacity goes 1, 2, 3, 4, 6, and so on.
        this.elements = this.elements.length < newSize ? Arrays.copyOf(this.elements, Math.max(newSize, (this.elements.length * 3) / 2)) : this.elements;
        this.elements[this.size] = element;
        this.size++;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof LongArrayList)) {
            return false;
        }
        LongArrayList longArrayList = (LongArrayList) other;
        if (longArrayList.size != this.size) {
            return false;
        }
        long[] ownElements = this.elements;
        long[] otherElements = longArrayList.elements;
        // Elements are compared pairwise over the index range for the current size. The loop
        // returns false at the first mismatch and true once the last index matches. An empty range
        // (first > last) means both lists are empty, so they are equal.
        IndexRange indices = MathUtils.rangeUntil(0, this.size);
        int first = indices.first;
        int last = indices.last;
        if (first <= last) {
            while (ownElements[first] == otherElements[first]) {
                if (first == last) {
                    return true;
                }
                first++;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long[] values = this.elements;
        int hashCode = 0;
        for (int i = 0; i < this.size; i++) {
            // Each element hash is multiplied by 31 and summed, so the same values in a different
            // order hash alike. equals, which checks order, is still consistent with this.
            hashCode += Long.hashCode(values[i]) * 31;
        }
        return hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append((CharSequence) "[");
        long[] values = this.elements;
        int count = this.size;
        int index = 0;
        while (true) {
            if (index >= count) {
                sb.append((CharSequence) "]");
                break;
            }
            long value = values[index];
            if (index == -1) {
                sb.append((CharSequence) "...");
                break;
            }
            if (index != 0) {
                sb.append((CharSequence) ", ");
            }
            sb.append(value);
            index++;
        }
        return sb.toString();
    }

    public LongArrayList(int initialCapacity) {
        // A capacity of 0 shares EmptyArrays.EMPTY_LONGS instead of allocating; the first add
        // replaces it, because its length 0 is below the needed 1.
        this.elements = initialCapacity == 0 ? EmptyArrays.EMPTY_LONGS : new long[initialCapacity];
    }

    public LongArrayList() {
        this(16);
    }
}
