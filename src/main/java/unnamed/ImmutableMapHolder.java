/*
 * Value wrapper around a read-only view of a map. Equality and hash delegate to the map contents,
 * so two holders match when their entries match.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ImmutableMapHolder {
    /**
     * Shared holder with no entries.
     */
    public static final ImmutableMapHolder EMPTY = new ImmutableMapHolder(new HashMap());
    public final Map entries;

    public ImmutableMapHolder(HashMap map) {
        // Wraps rather than copies, so later changes made through the passed HashMap show through
        // this view.
        this.entries = Collections.unmodifiableMap(map);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ImmutableMapHolder)) {
            return false;
        }

        return entries.equals(((ImmutableMapHolder) o).entries);
    }

    @Override
    public final int hashCode() {
        return entries.hashCode();
    }
}
