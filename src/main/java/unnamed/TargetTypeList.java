/*
 * Read-only list that maps each int of a packed source list to a TargetType. A number with no
 * matching constant yields TARGET_TYPE_UNKNOWN, and the size is the source's count.
 */
package unnamed;

import java.util.AbstractList;

public final class TargetTypeList extends AbstractList {
    public final IntListView source;
    public final ValueConverter converter;

    public TargetTypeList(IntListView source, ValueConverter converter) {
        this.source = source;
        this.converter = converter;
    }

    public final Object get(int i) {
        int number = ((PackedIntList) this.source).getInt(i);
        ((TargetTypeConverter) this.converter).getClass();
        TargetType type = TargetType.forNumber(number);
        if (type == null) {
            return TargetType.TARGET_TYPE_UNKNOWN;
        }
        return type;
    }

    public final int size() {
        return ((PackedIntList) this.source).count;
    }
}
