/*
 * Read-only view of a range of another list that maps each index through a fixed offset instead of
 * copying elements.
 */
package unnamed;

import java.util.List;

public final class ListSlice extends BaseList {
    public final int length;
    public final SourceList list;
    public final int offset;

    public ListSlice(SourceList list, int fromIndex, int toIndex) {
        super(0);
        this.list = list;
        this.offset = fromIndex;
        // The range is validated against the source size before length is derived from it.
        ListChecks.checkRange(fromIndex, toIndex, list.getSize());
        this.length = toIndex - fromIndex;
    }

    @Override // unnamed.BaseList
    public final int getSize() {
        return this.length;
    }

    @Override // unnamed.BaseList
    public final Object get(int index) {
        ListChecks.checkIndex(index, this.length);
        return this.list.get(this.offset + index);
    }

    @Override // unnamed.BaseList, java.util.List
    public final List subList(int fromIndex, int toIndex) {
        ListChecks.checkRange(fromIndex, toIndex, this.length);
        int start = this.offset;
        // Slicing a slice builds a view on the underlying list with shifted bounds, so views never
        // nest. Example: subList(1,3) of a slice at offset 5 views source indexes 6 to 8.
        return new ListSlice(this.list, fromIndex + start, start + toIndex);
    }
}
