/*
 * Growable int stack on a plain array, also used as storage for fixed-width records of three or
 * four ints. Triples pushed with pushTriple can be ordered in place by sortTriples, which moves
 * whole triples with swapTriples. Size is the only count of live entries; slots at or above it are
 * stale.
 */
package unnamed;

import java.util.Arrays;

public final class IntStack {
    public int size;
    public int[] data;

    public IntStack() {
        // Default capacity of ten ints; push doubles the array when it fills.
        this.data = new int[10];
    }

    public IntStack(int size) {
        this.data = new int[size];
    }

    public final int peek(int defaultIfEmpty) {
        int idx = this.size - 1;
        // Returns the given default instead of failing when empty.
        return idx >= 0 ? this.data[idx] : defaultIfEmpty;
    }

    /**
     * Caller must ensure the stack is non-empty; the value stays in the array and is simply
     * ignored from then on.
     */
    public final int pop() {
        int idx = --this.size;
        return this.data[idx];
    }

    public final void push(int value) {
        int[] buffer = this.data;
        if (this.size >= buffer.length) {
            buffer = Arrays.copyOf(buffer, this.data.length * 2);
            this.data = buffer;
        }
        buffer[this.size++] = value;
    }

    public final void pushTriple(int swapPartner, int container, int sortKey) {
        int currentSize = this.size;
        int[] buffer = this.data;
        int newSize = currentSize + 3;
        // Grows before writing all three slots at once; this test also triggers at exactly full
        // length, leaving at least one spare slot.
        if (newSize >= buffer.length) {
            buffer = Arrays.copyOf(buffer, this.data.length * 2);
            this.data = buffer;
        }
        // The first two values are stored already offset by sortKey, which is also kept as the
        // third value.
        buffer[currentSize] = swapPartner + sortKey;
        buffer[currentSize + 1] = container + sortKey;
        buffer[currentSize + 2] = sortKey;
        this.size = newSize;
    }

    public final void pushQuad(int childContainerFirst, int childSwapPartnerFirst, int childContainerLast, int childSwapPartnerLast) {
        int currentSize = this.size;
        int[] buffer = this.data;
        int newSize = currentSize + 4;
        if (newSize >= buffer.length) {
            buffer = Arrays.copyOf(buffer, this.data.length * 2);
            this.data = buffer;
        }
        buffer[currentSize] = childContainerFirst;
        buffer[currentSize + 1] = childSwapPartnerFirst;
        buffer[currentSize + 2] = childContainerLast;
        buffer[currentSize + 3] = childSwapPartnerLast;
        this.size = newSize;
    }

    // Quicksort over triples, ordered by their first and then second value.
    public final void sortTriples(int left, int right) {
        if (left >= right) {
            return;
        }
        int midpoint = left - 3;
        for (int iter = left; iter < right; iter += 3) {
            int leftValue = this.data[iter];
            int rightValue = this.data[right];
            if (leftValue < rightValue || leftValue == rightValue && this.data[iter + 1] <= this.data[right + 1]) {
                midpoint += 3;
                this.swapTriples(midpoint, iter);
            }
        }
        this.swapTriples(midpoint + 3, right);
        this.sortTriples(left, midpoint);
        // Skips the pivot triple, now at midpoint + 3.
        this.sortTriples(midpoint + 6, right);
    }

    /**
     * Both indices must be triple starts with two more slots after them.
     */
    public final void swapTriples(int leftIndex, int rightIndex) {
        int tmp = this.data[leftIndex];
        this.data[leftIndex] = this.data[rightIndex];
        this.data[rightIndex] = tmp;
        ++leftIndex;
        ++rightIndex;
        tmp = this.data[leftIndex];
        this.data[leftIndex] = this.data[rightIndex];
        this.data[rightIndex] = tmp;
        ++leftIndex;
        ++rightIndex;
        tmp = this.data[leftIndex];
        this.data[leftIndex] = this.data[rightIndex];
        this.data[rightIndex] = tmp;
    }
}
