/*
 * A snapshot state record holding one int. The snapshot system copies it with create and syncs it
 * with assign.
 */
package unnamed;

public final class IntSnapshotState extends StateRecord {
    public int value;

    public IntSnapshotState(long j, int i) {
        super(j);
        this.value = i;
    }

    @Override
    public final void assign(StateRecord stateRecord) {
        // Throws if the record is null, before the cast.
        stateRecord.getClass();
        this.value = ((IntSnapshotState) stateRecord).value;
    }

    @Override
    public final StateRecord create(long j) {
        // The new record starts with the current value.
        return new IntSnapshotState(j, this.value);
    }
}
