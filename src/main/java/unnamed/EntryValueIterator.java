/*
 * Adapts an iterator over map entries so that iteration yields each entry's value instead.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class EntryValueIterator extends MappingIterator {

    public EntryValueIterator(final Iterator iterator) {
        super(iterator);
    }

    @Override
    public final Object mapValue(final Object o) {
        return ((Map.Entry) o).getValue();
    }
}
