/*
 * Snapshot-aware float state that keeps a chain of FloatSnapshot records. Reads go through the
 * record readable in the current snapshot. Writes obtain a writable record under the snapshot lock
 * and then apply the change. The value is parcelled as a single float.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class MutableFloatState extends StateBase implements Parcelable, StateObject, StateHolder2, MutableState {
    public static final Parcelable.Creator<MutableFloatState> CREATOR = new ParcelableFactory(14);
    public FloatSnapshot record;

    @Override
    public final StateRecord getFirstStateRecord() {
        return this.record;
    }

    @Override
    public final StateRecord mergeRecords(StateRecord stateRecord, StateRecord stateRecord2, StateRecord stateRecord3) {
        // Conflicting writes merge only when both sides hold the same float, in which case the
        // second record is kept; otherwise null is returned and nothing is merged.
        if (((FloatSnapshot) stateRecord2).value == ((FloatSnapshot) stateRecord3).value) {
            return stateRecord2;
        }
        return null;
    }

    @Override
    public final SnapshotPolicy getPolicy() {
        return SnapshotPolicy.DEFAULT;
    }

    public final float getFloatValue() {
        return ((FloatSnapshot) SnapshotKit.readableRecordFor(this.record, this)).value;
    }

    @Override
    public final Object getValue() {
        return Float.valueOf(getFloatValue());
    }

    @Override
    public final void prependStateRecord(StateRecord stateRecord) {
        this.record = (FloatSnapshot) stateRecord;
    }

    public final void setFloatValue(float f) {
        FloatSnapshot floatSnapshot2 = (FloatSnapshot) SnapshotKit.readableRecord(this.record);
        // Writing an equal value returns early, so no writable record is created and nothing is
        // applied.
        if (floatSnapshot2.value == f) {
            return;
        }
        FloatSnapshot floatSnapshot3 = this.record;
        Snapshot currentSnapshot;
        synchronized (SnapshotKit.lock) {
            currentSnapshot = SnapshotKit.currentSnapshot();
            ((FloatSnapshot) SnapshotKit.writableRecord(floatSnapshot3, this, currentSnapshot, floatSnapshot2)).value = f;
        }
        // Runs after SnapshotKit.lock is released, using the snapshot captured inside the lock.
        SnapshotKit.applySnapshot(currentSnapshot, this);
    }

    @Override
    public final void setValue(Object obj) {
        setFloatValue(((Number) obj).floatValue());
    }

    @Override
    public final String toString() {
        return "MutableFloatState(value=" + ((FloatSnapshot) SnapshotKit.readableRecord(this.record)).value + ")@" + hashCode();
    }

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeFloat(getFloatValue());
    }

    public MutableFloatState(float f) {
        Snapshot currentSnapshot = SnapshotKit.currentSnapshot();
        FloatSnapshot floatSnapshot = new FloatSnapshot(f, currentSnapshot.getId());
        // When created inside a non-global snapshot, the state also chains a second record with id
        // 1 holding the same value, after the record for the current snapshot's id.
        if (!(currentSnapshot instanceof GlobalSnapshot)) {
            floatSnapshot.next = new FloatSnapshot(f, 1L);
        }
        this.record = floatSnapshot;
    }
}
