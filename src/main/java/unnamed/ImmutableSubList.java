/*
 * Read-only window onto a parent list. Elements stay in the parent's array and are found by adding
 * offset to the requested index.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

public final class ImmutableSubList extends ImmutableListBase {
    public final transient int offset;
    public final ImmutableListBase parentList;
    public final transient int size;

    public ImmutableSubList(ImmutableListBase list, int fromIndex, int toIndex) {
        this.parentList = list;
        this.offset = fromIndex;
        // The third argument is stored as the window's length, not as an end index. get
        // bounds-checks against it and getEndOffset adds it, so callers must pass a count.
        this.size = toIndex;
    }

    @Override
    public final Object[] internalArray() {
        return this.parentList.internalArray();
    }

    @Override
    public final int getEndOffset() {
        return this.parentList.getStartOffset() + this.offset + this.size;
    }

    @Override
    public final int getStartOffset() {
        // Offsets accumulate. For example, a parent that starts at 3 plus an offset of 2 gives a
        // start of 5 in the shared array.
        return this.parentList.getStartOffset() + this.offset;
    }

    @Override
    public final Object get(int index) {
        Preconditions.checkElementIndex(index, this.size);
        return this.parentList.get(this.offset + index);
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    @Override
    public final ImmutableListBase subList(int fromIndex, int toIndex) {
        Preconditions.checkPositionIndexes(fromIndex, toIndex, this.size);
        ImmutableListBase immutableListBase = this.parentList;
        int i = this.offset;
        // Slices the parent directly, so nested views do not chain. With offset 2, subList(1, 3)
        // becomes parentList.subList(3, 5).
        return immutableListBase.subList(fromIndex + i, toIndex + i);
    }

    @Override
    public final int size() {
        return this.size;
    }
}
