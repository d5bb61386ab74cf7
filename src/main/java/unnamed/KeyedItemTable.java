/*
 * Holds parallel key and value arrays, which must be of equal length, along with a layout and a
 * lookup key. The values array is stored as a clone and keys as passed.
 */
package unnamed;

import java.util.Objects;

public final class KeyedItemTable {
    public final KeyItem[] keys;
    public final ValueItem[] values;
    public final TableLayout layout;
    public final Object lookupKey;
    public final int size;

    public KeyedItemTable(KeyItem[] keys, ValueItem[] values, TableLayout layout, Object lookupKey) {
        Preconditions.checkArgument(keys.length == values.length);
        this.keys = keys;
        this.values = (ValueItem[]) values.clone();
        this.layout = layout;
        this.lookupKey = lookupKey;
        this.size = keys.length;
    }

    public final boolean isSameAt(KeyedItemTable other, int i) {
        // Objects.equals lets null entries match null; i must be a valid index in both tables, or
        // an ArrayIndexOutOfBoundsException is thrown.
        if (!Objects.equals(this.keys[i], other.keys[i]) || !Objects.equals(this.values[i], other.values[i])) {
            return false;
        }
        return true;
    }

    public final boolean hasKeyAt(int index) {
        return keys[index] != null;
    }
}
