/*
 * Holds a value computed from other snapshot state and caches it per snapshot in a chain of
 * DerivedRecord entries. getValue reports the read to the current observer, then calls
 * updateRecord. updateRecord either reuses the readable record while it is still valid, replaying
 * its recorded dependency reads, or reruns the calculation while recording each state it reads
 * along with its nesting depth. After a rerun, under the global snapshot lock, the mutation policy
 * can keep the old value and refresh only the dependencies and hash; otherwise a writable record
 * receives the new value. peekRecord does the same without replaying reads.
 */
package unnamed;

public final class DerivedSnapshotState extends StateObject implements StateHolder2 {
    /**
     * Zero-argument calculation, rerun whenever the cached record is no longer valid.
     */
    public final Action calculation;
    /**
     * May be null; then each recomputation writes a new record even if the value is unchanged.
     */
    public final MutationPolicy policy;
    /**
     * Head of the record chain, first stamped with the ID of the snapshot that is current when the
     * object is built.
     */
    public DerivedRecord current = new DerivedRecord(
            SnapshotKt.currentSnapshot().getId());

    public DerivedSnapshotState(
            Action calculation,
            MutationPolicy policy) {
        this.calculation = calculation;
        this.policy = policy;
    }

    @Override
    public Node getFirstRecord() {
        return current;
    }

    @Override
    public void setFirstRecord(Node value) {
        // The cast means only a DerivedRecord can be installed as the head.
        current = (DerivedRecord) value;
    }

    /**
     * Returns record itself when it is valid, else a record holding the fresh value. z selects
     * whether the cached reads of a valid record are forwarded to the snapshot's read observer, so
     * an outer observer still subscribes to the underlying states.
     */
    public final DerivedRecord updateRecord(
            DerivedRecord record,
            Snapshot snapshot,
            boolean z,
            Action calculation) {
        DerivedRecord result = record;
        if (record.isValid(this,
                snapshot)) {
            if (z) {
                // Replay the recorded dependency reads to the current read observer
                ObserverVector observers = ApplyObservers.observers();
                Object[] content = observers.content;
                int size = observers.size;
                // Observers are told a calculation started; the matching onDone calls sit in
                // finally, so they run even if the replay throws.
                for (int i = 0; i < size; i++) {
                    ((StateCalculationObserver) content[i]).onStart();
                }
                try {
                    ObservationMap dependencies = record.dependencies;
                    ThreadLocalBox threadLocal = ApplyObservers.threadLocal;
                    ReadScope read = (ReadScope) threadLocal.get();
                    if (read == null) {
                        read = new ReadScope();
                        threadLocal.set(read);
                    }
                    int baseStamp = read.stamp;
                    Object[] keys = dependencies.keys;
                    int[] values = dependencies.values;
                    long[] metadata = dependencies.metadata;
                    int lastGroup = metadata.length - 2;
                    if (lastGroup >= 0) {
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            // Metadata is scanned one long per group of eight slots. A group is
                            // examined only when this mask test passes, and within it each slot
                            // whose low byte is below 128 is replayed.
                            if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                // The last group scans 7 slots and earlier groups scan 8. When
                                // group equals lastGroup, ~0 >>> 31 is 1, giving 8 - 1 = 7; for an
                                // earlier group the difference is negative, its complement is
                                // non-negative, and the shift gives 0.
                                int slotCount = 8 - (~(group - lastGroup) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    if ((slots & 0xffL) < 128L) {
                                        int index = (group << 3) + slot;
                                        Object key = keys[index];
                                        int depth = values[index];
                                        TrackedState state = (TrackedState) key;
                                        // Each replayed read sees the stamp offset by its recorded
                                        // depth, e.g. base 2 and depth 1 give 3, matching the
                                        // nesting it had when first recorded.
                                        read.stamp = baseStamp + depth;
                                        Callback3 readObserver = snapshot.getReadObserver();
                                        if (readObserver != null) {
                                            readObserver.invoke(state);
                                        }
                                    }
                                    slots >>= 8;
                                }
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (group == lastGroup) {
                                break;
                            }
                            group++;
                        }
                    }
                    // Restores the caller's stamp after the replay.
                    read.stamp = baseStamp;
                } finally {
                    Object[] doneContent = observers.content;
                    int doneSize = observers.size;
                    for (int i = 0; i < doneSize; i++) {
                        ((StateCalculationObserver) doneContent[i]).onDone();
                    }
                }
            }
            return record;
        }
        ObservationMap observationMap = new ObservationMap();
        ThreadLocalBox threadLocal = ApplyObservers.threadLocal;
        ReadScope read2 = (ReadScope) threadLocal.get();
        if (read2 == null) {
            read2 = new ReadScope();
            threadLocal.set(read2);
        }
        int applyMap2 = read2.stamp;
        ObserverVector observers = ApplyObservers.observers();
        Object[] startContent = observers.content;
        int size = observers.size;
        for (int i4 = 0; i4 < size; i4++) {
            ((StateCalculationObserver) startContent[i4]).onStart();
        }
        // Reads made inside the calculation run one level deeper than the caller.
        // DependencyRecorder receives the caller's base stamp along with the scope and the map it
        // fills.
        int nestedStamp = applyMap2 + 1;
        Object invoke2;
        try {
            read2.stamp = nestedStamp;
            invoke2 = SnapshotObservation.observe(new DependencyRecorder(this, read2, observationMap, applyMap2), calculation);
            read2.stamp = applyMap2;
        } finally {
            Object[] doneContent = observers.content;
            int doneSize = observers.size;
            for (int i = 0; i < doneSize; i++) {
                ((StateCalculationObserver) doneContent[i]).onDone();
            }
        }
        Object obj3 = SnapshotKt.lock;
        synchronized (obj3) {
            Snapshot nextActiveSnapshot2 = SnapshotKt.currentSnapshot();
            Object previousValue = record.value;
            MutationPolicy mutationPolicy;
            // When the policy finds the new result equivalent, the existing record and value stay
            // and only the dependencies and hash are refreshed. UNSET means there is no earlier
            // value, so that case always takes the write path.
            if (previousValue != DerivedRecord.UNSET && (mutationPolicy = this.policy) != null
                    && mutationPolicy.equivalent(invoke2, previousValue)) {
                record.dependencies = observationMap;
                record.resultHash = record.computeHash(this, nextActiveSnapshot2);
            } else {
                DerivedRecord derivedRecord = this.current;
                Node overwritableRecordLocked;
                synchronized (obj3) {
                    // Takes a record that may be overwritten, links it to the current head and
                    // stamps it with the active snapshot ID before filling it in.
                    overwritableRecordLocked = SnapshotKt.overwritableRecordLocked(derivedRecord, this);
                    overwritableRecordLocked.linkTo(derivedRecord);
                    overwritableRecordLocked.timestamp = nextActiveSnapshot2.getId();
                }
                result = (DerivedRecord) overwritableRecordLocked;
                result.dependencies = observationMap;
                result.resultHash = result.computeHash(this, nextActiveSnapshot2);
                result.value = invoke2;
            }
        }
        ReadScope read3 = (ReadScope) ApplyObservers.threadLocal.get();
        // Only the outermost evaluation on this thread, at stamp 0, notifies changes and records
        // the snapshot ID and write count at which the result is valid. A derived state read
        // inside another one's calculation sees stamp 1 or more and skips this.
        if (read3 != null && read3.stamp == 0) {
            SnapshotKt.currentSnapshot().notifyChanges();
            synchronized (obj3) {
                Snapshot latest = SnapshotKt.currentSnapshot();
                result.validAt = latest.getId();
                result.validWriteCount = latest.getWriteCount();
            }
            return result;
        }
        return result;
    }

    @Override
    public Object getValue() {
        Object value = null;
        // The read of this object is reported first, so observers subscribe to it as well as to
        // its replayed dependencies.
        final Callback3 readObserver = SnapshotKt.currentSnapshot().getReadObserver();
        if (readObserver != null) {
            readObserver.invoke(this);
        }
        Snapshot snapshot = SnapshotKt.currentSnapshot();
        value = updateRecord((DerivedRecord) SnapshotKt.readable(current, snapshot), snapshot, true, calculation).value;
        return value;
    }

    /**
     * Brings the record up to date without forwarding dependency reads to the read observer.
     */
    public final DerivedRecord peekRecord() {
        Snapshot snapshot = SnapshotKt.currentSnapshot();
        return updateRecord((DerivedRecord) SnapshotKt.readable(current, snapshot), snapshot, false, calculation);
    }

    /**
     * Shows the first record's value only if it is already valid for the current snapshot;
     * updateRecord is not called here.
     */
    public String toString() {
        DerivedRecord firstRecord$1 = (DerivedRecord) SnapshotKt.firstRecord(current);
        DerivedRecord derivedRecord = (DerivedRecord) SnapshotKt.firstRecord(current);
        Snapshot snapshot = SnapshotKt.currentSnapshot();
        return "DerivedState(value=" + (derivedRecord.isValid(this, snapshot) ? String.valueOf(derivedRecord.value) : "<Not calculated>") + ")@"
                + hashCode();
    }
}
