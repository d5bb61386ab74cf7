/*
 * Iterator over a GroupTable from a start index that rejects removal and records the table's
 * version when it is created.
 */
package unnamed;

import java.util.Iterator;

public final class ReadOnlyIterator implements Iterator, ReadOnlyMarker {
    public final GroupTable table;
    public final int startIndex;
    public int index;
    public final UiHelpersKt source;
    public final int version;

    public ReadOnlyIterator(GroupTable table, int startIndex, GroupReader reader, UiHelpersKt source) {
        this.table = table;
        this.startIndex = startIndex;
        this.source = source;
        // The version is copied once at construction, so later changes to table.version do not
        // show in this field.
        this.version = table.version;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object next() {
        throw null;
    }

    @Override
    public final boolean hasNext() {
        throw null;
    }
}
