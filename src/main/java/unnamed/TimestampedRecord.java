/*
 * Snapshot record that holds one long value per snapshot id.
 */
package unnamed;

public final class TimestampedRecord extends SnapshotRecord {
    public long value;

    public TimestampedRecord(long snapshotId, long value) {
        super(snapshotId);
        this.value = value;
    }

    @Override
    public final void assign(SnapshotRecord record) {
        record.getClass();
        // Copies only the value. A null record fails at getClass, and a record of another type
        // fails the cast.
        this.value = ((TimestampedRecord) record).value;
    }

    @Override
    public final SnapshotRecord create(long snapshotId) {
        // The new record keeps this record's value under the given snapshot id.
        return new TimestampedRecord(snapshotId, this.value);
    }
}
