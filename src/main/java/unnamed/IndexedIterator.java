/*
 * Forward-only iterator that reads an indexed source by position, from 0 up to a size captured
 * when it is created.
 */
package unnamed;

import java.util.Iterator;

public final class IndexedIterator implements Iterator {
    public int index = 0;
    public final int size;
    public final IndexedSource source;

    public IndexedIterator(IndexedSource source) {
        this.source = source;
        // Size is read once, so elements added to the source later are not visited.
        this.size = source.size();
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final Object next() {
        int i = this.index;
        if (i < this.size) {
            this.index = i + 1;
            return this.source.get(i);
        }
        // Reached only when next is called past the end; no element is returned.
        UnreachableUtil.unreachable();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
