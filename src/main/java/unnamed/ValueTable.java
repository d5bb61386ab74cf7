/*
 * Groups five int-keyed SparseArray tables, one each for int, long, float, object and flag values,
 * with the group and slot indices fixed at construction. The two holder fields start null and are
 * not final.
 */
package unnamed;

import android.util.SparseArray;

public final class ValueTable {
    public final SparseArray intValues;
    public final int groupIndex;
    public final SparseArray longValues;
    public SlotHolder2 secondHolder;
    public final int slotIndex;
    public final SparseArray floatValues;
    public final SparseArray objectValues;
    public SlotHolder firstHolder;
    public final SparseArray flagValues;

    public ValueTable(int i, int i2) {
        this.groupIndex = i;
        this.slotIndex = i2;
        this.intValues = new SparseArray<>();
        this.longValues = new SparseArray<>();
        this.floatValues = new SparseArray<>();
        this.objectValues = new SparseArray<>();
        this.flagValues = new SparseArray<>();
    }
}
