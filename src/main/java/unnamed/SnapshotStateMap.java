/*
 * Map whose contents live in snapshot records that hold an immutable map state and a version
 * count. Reads find the record for the current snapshot and query its state. Writes copy that
 * state through a builder and commit the result to a writable record only if the version read is
 * unchanged, retrying otherwise, and report the write to SnapshotOps. The entry, key and value
 * views are made once and returned as is by entrySet, keySet and values.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public final class SnapshotStateMap implements SnapshotObject, Map, MutableMarker {
    /**
     * Head of the record chain; apart from the constructor, only prependStateRecord replaces it.
     */
    public SnapshotNode firstRecord;
    public final SnapshotMapView entries;
    public final SnapshotMapView keys;
    public final SnapshotMapView values;

    public SnapshotStateMap() {
        ImmutableMapState state = ImmutableMapState.EMPTY;
        SnapshotScope snapshot = SnapshotOps.current();
        // The first record carries the current snapshot's id and the shared empty state. Outside
        // the root snapshot, a second record with id 1 and the same empty state is chained after
        // it.
        SnapshotNode record = new SnapshotNode(snapshot.snapshotId(), state);
        if (!(snapshot instanceof RootSnapshot)) {
            record.next = new SnapshotNode(1L, state);
        }
        this.firstRecord = record;
        this.entries = new SnapshotMapView(this, 0);
        this.keys = new SnapshotMapView(this, 1);
        this.values = new SnapshotMapView(this, 2);
    }

    // Swaps in the new map only if nobody committed since the version was read.
    public static boolean tryCommit(SnapshotNode record, int expectedVersion, ImmutableMapState state) {
        boolean committed;
        // The version is checked and bumped under NodeUtils.lock, the same lock put, putAll and
        // remove hold while reading, so they see payload and version from one commit. A writer
        // that read version 3 fails here if another commit already moved it to 4.
        synchronized (NodeUtils.lock) {
            int version = record.version;
            if (version == expectedVersion) {
                record.payload = state;
                committed = true;
                record.version = version + 1;
            } else {
                committed = false;
            }
        }
        return committed;
    }

    @Override
    public final SnapshotRecord firstStateRecord() {
        return this.firstRecord;
    }

    @Override
    public final void clear() {
        // If the readable state is already the empty instance, nothing is written or reported.
        ImmutableMapState state = ((SnapshotNode) SnapshotOps.readable(this.firstRecord)).payload;
        ImmutableMapState empty = ImmutableMapState.EMPTY;
        if (empty != state) {
            SnapshotNode head = this.firstRecord;
            SnapshotScope snapshot;
            synchronized (SnapshotOps.lock) {
                snapshot = SnapshotOps.current();
                SnapshotNode writable = (SnapshotNode) SnapshotOps.writableRecord(head, this, snapshot);
                synchronized (NodeUtils.lock) {
                    writable.payload = empty;
                    // The version is bumped with no check, so any put, putAll or remove that read
                    // the old version fails its commit and retries against the cleared map.
                    writable.version++;
                }
            }
            SnapshotOps.notifyWrite(snapshot, this);
        }
    }

    @Override
    public final boolean containsKey(Object key) {
        return currentRecord().payload.containsKey(key);
    }

    @Override
    public final boolean containsValue(Object value) {
        return currentRecord().payload.containsValue(value);
    }

    public final SnapshotNode currentRecord() {
        return (SnapshotNode) SnapshotOps.readRecord(this.firstRecord, this);
    }

    @Override
    public final void prependStateRecord(SnapshotRecord record) {
        this.firstRecord = (SnapshotNode) record;
    }

    @Override
    public final Set entrySet() {
        return this.entries;
    }

    @Override
    public final Object get(Object key) {
        return currentRecord().payload.get(key);
    }

    @Override
    public final boolean isEmpty() {
        return currentRecord().payload.isEmpty();
    }

    @Override
    public final Set keySet() {
        return this.keys;
    }

    @Override
    public final Object put(Object key, Object value) {
        Object previous;
        boolean committed;
        do {
            ImmutableMapState current;
            int version;
            synchronized (NodeUtils.lock) {
                SnapshotNode record = (SnapshotNode) SnapshotOps.readable(this.firstRecord);
                current = record.payload;
                version = record.version;
            }
            current.getClass();
            MapBuilder builder = current.builder();
            previous = builder.put(key, value);
            ImmutableMapState modified = builder.build();
            // A put that leaves the state equal to the current one returns at once, with no commit
            // and no write reported.
            if (MediaHelpers.objectsEqual(modified, current)) {
                return previous;
            }
            SnapshotNode head = this.firstRecord;
            SnapshotScope snapshot;
            synchronized (SnapshotOps.lock) {
                snapshot = SnapshotOps.current();
                committed = tryCommit((SnapshotNode) SnapshotOps.writableRecord(head, this, snapshot), version, modified);
            }
            // The write is reported even when the commit failed, and the loop then retries from a
            // fresh read.
            SnapshotOps.notifyWrite(snapshot, this);
        } while (!committed);
        return previous;
    }

    @Override
    public final void putAll(Map map) {
        boolean committed;
        do {
            ImmutableMapState current;
            int version;
            synchronized (NodeUtils.lock) {
                SnapshotNode record = (SnapshotNode) SnapshotOps.readable(this.firstRecord);
                current = record.payload;
                version = record.version;
            }
            current.getClass();
            MapBuilder builder = current.builder();
            builder.putAll(map);
            ImmutableMapState modified = builder.build();
            // As in put, an unchanged result ends the call without a commit.
            if (MediaHelpers.objectsEqual(modified, current)) {
                return;
            }
            SnapshotNode head = this.firstRecord;
            SnapshotScope snapshot;
            synchronized (SnapshotOps.lock) {
                snapshot = SnapshotOps.current();
                committed = tryCommit((SnapshotNode) SnapshotOps.writableRecord(head, this, snapshot), version, modified);
            }
            SnapshotOps.notifyWrite(snapshot, this);
        } while (!committed);
    }

    @Override
    public final Object remove(Object key) {
        Object previous;
        boolean committed;
        do {
            ImmutableMapState current;
            int version;
            synchronized (NodeUtils.lock) {
                SnapshotNode record = (SnapshotNode) SnapshotOps.readable(this.firstRecord);
                current = record.payload;
                version = record.version;
            }
            current.getClass();
            MapBuilder builder = current.builder();
            previous = builder.remove(key);
            ImmutableMapState modified = builder.build();
            // A removal that changes nothing returns previous without committing.
            if (MediaHelpers.objectsEqual(modified, current)) {
                return previous;
            }
            SnapshotNode head = this.firstRecord;
            SnapshotScope snapshot;
            synchronized (SnapshotOps.lock) {
                snapshot = SnapshotOps.current();
                committed = tryCommit((SnapshotNode) SnapshotOps.writableRecord(head, this, snapshot), version, modified);
            }
            SnapshotOps.notifyWrite(snapshot, this);
        } while (!committed);
        return previous;
    }

    @Override
    public final int size() {
        ImmutableMapState state = currentRecord().payload;
        state.getClass();
        // Size is the count stored in the current record's immutable state.
        return state.count;
    }

    @Override
    public final String toString() {
        // Appends this object's hashCode, which this class does not override.
        return "SnapshotStateMap(value=" + ((SnapshotNode) SnapshotOps.readable(this.firstRecord)).payload + ")@" + hashCode();
    }

    @Override
    public final Collection values() {
        return this.values;
    }
}
