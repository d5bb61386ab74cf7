/*
 * Snapshot record holding a payload and a version number.
 */
package unnamed;

public final class SnapshotNode extends SnapshotRecord {

    public int version;
    public SnapshotPayload payload;

    @Override
    public final void copyFrom(SnapshotRecord record) {
        record.getClass();
        SnapshotNode source = (SnapshotNode) record;
        // Both fields are copied under ComposeSupport.LOCK, so a reader holding that lock sees
        // payload and version from the same source.
        synchronized (ComposeSupport.LOCK) {
            this.payload = source.payload;
            this.version = source.version;
        }
    }

    @Override
    public final SnapshotRecord copyWithId(long id) {
        // The copy keeps the payload but starts at version 0, because the constructor leaves
        // version unset.
        return new SnapshotNode(id, this.payload);
    }

    public SnapshotNode(long id, SnapshotPayload payload) {
        super(id);
        this.payload = payload;
    }
}
