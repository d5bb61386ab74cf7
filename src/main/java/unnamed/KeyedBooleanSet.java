/*
 * Wraps a SparseBooleanArray to look up keys by index, and delegates equality and hashing to the
 * array.
 */
package unnamed;

import android.util.SparseBooleanArray;

/**
 * A wrapper around {@link SparseBooleanArray} that exposes its keys by index.
 */
public final class KeyedBooleanSet {
    public final SparseBooleanArray values;

    public KeyedBooleanSet(SparseBooleanArray values) {
        this.values = values;
    }

    public final int getKeyAt(int index) {
        SparseBooleanArray array = this.values;
        // IndexChecks rejects an index outside 0..size-1 before keyAt reads the key.
        IndexChecks.checkIndex(index, array.size());
        return array.keyAt(index);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof KeyedBooleanSet)) return false;
        KeyedBooleanSet that = (KeyedBooleanSet) other;
        // Two wrappers are equal exactly when their arrays are equal, and hashCode follows the
        // same rule.
        return this.values.equals(that.values);
    }

    @Override
    public int hashCode() {
        return this.values.hashCode();
    }
}
