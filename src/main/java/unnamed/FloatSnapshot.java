/*
 * Snapshot record that holds one float per snapshot id; copyFrom adopts another record's value,
 * and copyWith makes a new record with the same value.
 */
package unnamed;

public final class FloatSnapshot extends SnapshotRecord {
    public float value;

    public FloatSnapshot(float value, long snapshotId) {
        super(snapshotId);
        this.value = value;
    }

    @Override
    public final void copyFrom(SnapshotRecord record) {
        // The record must be a FloatSnapshot, or the cast throws ClassCastException.
        this.value = ((FloatSnapshot) record).value;
    }

    @Override
    public final SnapshotRecord copyWith(long snapshotId) {
        return new FloatSnapshot(this.value, snapshotId);
    }
}
