/*
 * Read-only iterator over the sibling groups of a slot table from start up to end, yielding a
 * SlotTableGroup for each. It records the table version on construction, fails at once if the
 * table is being written, and fails on next if the version has changed since.
 */
package unnamed;

import java.util.Iterator;

public final class SpanIterator implements Iterator, ReadOnlyMarker {
    public final SlotTable table;
    public final int end;
    public int index;
    public final int version;

    public SpanIterator(SlotTable table, int start, int end) {
        this.table = table;
        this.end = end;
        this.index = start;
        this.version = table.version;
        if (table.writing) {
            SlotTableUtils.throwConcurrentModification();
        }
    }

    @Override
    public final boolean hasNext() {
        // Only compares indexes; a version change is detected on the next call to next, not here.
        return this.index < this.end;
    }

    @Override
    public final Object next() {
        SlotTable table = this.table;
        int currentVersion = table.version;
        int expectedVersion = this.version;
        if (currentVersion != expectedVersion) {
            SlotTableUtils.throwConcurrentModification();
        }
        // Each group takes five ints in groups, and slot 3 holds a count added to the index: group
        // 4 with groups[23] == 3 is followed by group 7.
        int group = this.index;
        // Skip past the current group to the next sibling.
        this.index = table.groups[group * 5 + 3] + group;
        return new SlotTableGroup(table, group, expectedVersion);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
