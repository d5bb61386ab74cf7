/*
 * Read-only snapshot kept alive by a reference count that starts at 1: retain adds one, and
 * release subtracts one and deactivates the snapshot at zero. dispose releases once and then
 * removes the snapshot from the active set under SnapshotKt.lock; the disposed flag makes later
 * calls do nothing. Any attempt to record a modification throws.
 */
package unnamed;

public final class ReadonlySnapshot extends Snapshot {
   public final Callback parent;
   public int refCount;

   public ReadonlySnapshot(long id, SnapshotIdSet invalid, Callback parent) {
      super(id, invalid);
      this.parent = parent;
      this.refCount = 1;
   }

   @Override
   public final void dispose() {
      if (!this.disposed) {
         this.release();
         this.disposed = true;
         synchronized (SnapshotKt.lock) {
            this.removeFromActive();
         }

      }
   }

   @Override
   public final Callback getNextSnapshot() {
      return null;
   }

   @Override
   public final Callback getParent() {
      return this.parent;
   }

   @Override
   public final boolean isReadOnly() {
      return true;
   }

   @Override
   public final void notifyObjectsInitialized() {
   }

   @Override
   public final void recordModified$runtime_release(StateObject state) {
      ValueConverter2 converter = SnapshotKt.converter;
      throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
   }

   @Override
   public final void release() {
      // Example: after one retain the count is 2; the first release leaves 1, and the second
      // reaches 0 and deactivates.
      int count = this.refCount - 1;
      this.refCount = count;
      if (count == 0) {
         this.deactivate();
      }

   }

   @Override
   public final void retain() {
      ++this.refCount;
   }

   @Override
   public final Snapshot takeNestedSnapshot(Callback observer) {
      // This snapshot is pinned before the nested one is made. The nested one shares this id and
      // invalid set, and it receives this object along with a tracking callback built from
      // observer and this parent.
      SnapshotKt.pinSnapshot(this);
      long id = this.id;
      SnapshotIdSet invalid = this.invalid;
      Callback tracking = SnapshotKt.newSnapshotTracking(observer, this.parent, true);
      return new NestedReadonlySnapshot(id, invalid, tracking, this);
   }
}
