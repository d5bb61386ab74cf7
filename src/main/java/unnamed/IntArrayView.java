/*
 * Presents a range of an int array as a fixed-size List of Integer, reading and writing the array
 * in place. The range from fromIndex up to but excluding toIndex is fixed at construction: get,
 * set and the searches add fromIndex to a list index, and indexOf and lastIndexOf subtract it
 * again. subList returns another view over the same array, so a write through any view shows in
 * every view that shares it.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

/**
 * add and remove are not overridden, so they throw UnsupportedOperationException as in
 * AbstractList; set is the only way to change content.
 */
public final class IntArrayView extends AbstractList implements RandomAccess, Serializable {
    /**
     * Kept as passed and not copied, so changes made by the caller show up in the view, and set
     * writes back into the caller's array.
     */
    public final int[] values;
    public final int fromIndex;
    public final int toIndex;

    public IntArrayView(int fromIndex, int toIndex, int[] values) {
        this.values = values;
        this.fromIndex = fromIndex;
        this.toIndex = toIndex;
    }

    @Override // java.util.List
    public final boolean contains(Object obj) {
        // A non-Integer argument, including null, is never contained; the loop leaves -1 in i when
        // the range holds no match.
        if (obj instanceof Integer) {
            int intValue = ((Integer) obj).intValue();
            int i = this.fromIndex;
            int i2 = this.toIndex;
            while (true) {
                if (i < i2) {
                    if (this.values[i] == intValue) {
                        break;
                    }
                    i++;
                } else {
                    i = -1;
                    break;
                }
            }
            return i != -1;
        }
        return false;
    }

    @Override // java.util.AbstractList, java.util.Collection, java.util.List
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Other list types go through AbstractList's element-by-element comparison; two views are
        // compared directly on their arrays without boxing, each offset by its own fromIndex.
        if (!(obj instanceof IntArrayView)) {
            return super.equals(obj);
        }
        IntArrayView intArrayView = (IntArrayView) obj;
        int size = size();
        if (intArrayView.size() != size) {
            return false;
        }
        for (int i = 0; i < size; i++) {
            int i2 = this.fromIndex + i;
            int i3 = this.values[i2];
            int i4 = intArrayView.fromIndex + i;
            if (i3 != intArrayView.values[i4]) {
                return false;
            }
        }
        return true;
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object get(int i) {
        // The index is checked against the view's size, not the array length, so index 0 maps to
        // values[fromIndex].
        IndexChecks.checkElementIndex(i, size());
        int i2 = this.fromIndex + i;
        return Integer.valueOf(this.values[i2]);
    }

    @Override // java.util.AbstractList, java.util.Collection, java.util.List
    public final int hashCode() {
        // Follows the List hash formula, with each Integer hashing to its own value, so a view
        // hashes like any other list of the same numbers; for [1, 2] the result is (31 + 1) * 31 +
        // 2 = 994.
        int i = 1;
        for (int i2 = this.fromIndex; i2 < this.toIndex; i2++) {
            i = (i * 31) + this.values[i2];
        }
        return i;
    }

    @Override // java.util.AbstractList, java.util.List
    public final int indexOf(Object obj) {
        if (obj instanceof Integer) {
            int intValue = ((Integer) obj).intValue();
            int i2 = this.fromIndex;
            int i3 = i2;
            while (true) {
                if (i3 >= this.toIndex) {
                    i3 = -1;
                    break;
                } else if (this.values[i3] == intValue) {
                    break;
                } else {
                    i3++;
                }
            }
            // The result is relative to the range: with fromIndex 3 and a match at array index 5,
            // indexOf returns 2.
            if (i3 >= 0) {
                return i3 - i2;
            }
            return -1;
        }
        return -1;
    }

    @Override // java.util.Collection, java.util.List
    public final boolean isEmpty() {
        // Always false; subList returns Collections.EMPTY_LIST instead of building an empty view,
        // and toString likewise reads values[fromIndex] without checking the size.
        return false;
    }

    @Override // java.util.AbstractList, java.util.List
    public final int lastIndexOf(Object obj) {
        if (obj instanceof Integer) {
            int intValue = ((Integer) obj).intValue();
            // Scans backward from the last element, so the highest matching position is found
            // first.
            int i2 = this.toIndex - 1;
            while (true) {
                if (i2 < this.fromIndex) {
                    i2 = -1;
                    break;
                } else if (this.values[i2] == intValue) {
                    break;
                } else {
                    i2--;
                }
            }
            if (i2 >= 0) {
                return i2 - this.fromIndex;
            }
            return -1;
        }
        return -1;
    }

    @Override // java.util.AbstractList, java.util.List
    public final Object set(int i, Object obj) {
        Integer num = (Integer) obj;
        IndexChecks.checkElementIndex(i, size());
        int i2 = this.fromIndex + i;
        int[] values = this.values;
        int i3 = values[i2];
        // The old value is read before this null check, but the array is written only after it, so
        // a null argument throws NullPointerException and leaves the element unchanged.
        num.getClass();
        values[i2] = num.intValue();
        return Integer.valueOf(i3);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final int size() {
        return this.toIndex - this.fromIndex;
    }

    @Override // java.util.AbstractList, java.util.List
    public final List subList(int i, int i2) {
        IndexChecks.checkRange(i, i2, size());
        if (i == i2) {
            // An empty range yields the shared immutable empty list rather than a view, so every
            // view built here holds at least one element.
            return Collections.EMPTY_LIST;
        }
        int[] values = this.values;
        int i3 = this.fromIndex;
        // The bounds are shifted by this view's fromIndex: with fromIndex 2, subList(1, 3) covers
        // array indices 3 and 4.
        return new IntArrayView(i + i3, i3 + i2, values);
    }

    @Override // java.util.AbstractCollection, java.lang.Object
    public final String toString() {
        // The initial capacity allows about five characters per element, and the builder grows
        // when the numbers are longer.
        StringBuilder sb = new StringBuilder(size() * 5);
        sb.append('[');
        int i = this.fromIndex;
        sb.append(this.values[i]);
        while (true) {
            int i2 = i + 1;
            if (i2 >= this.toIndex) {
                return sb.append(']').toString();
            }
            sb.append(", ");
            sb.append(this.values[i2]);
            i = i2;
        }
    }
}
