/*
 * Holds resumption state for RecordingStorageRepo.resolveSnapshot: invokeSuspend stores the
 * resumed result, sets the sign bit of label, then calls resolveSnapshot again passing this object
 * along with its saved list, name and entry.
 */
package unnamed;

import java.util.List;

public final class DataLoadContinuation extends ContinuationHolder {
    public List savedList;
    public String savedName;
    public StorageEntry savedEntry;
    public Object result;
    public int label;
    public final RecordingStorageRepo owner;

    public DataLoadContinuation(RecordingStorageRepo owner, ContinuationHolder completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.resolveSnapshot(this);
    }
}
