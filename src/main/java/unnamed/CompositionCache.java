/*
 * Keeps a per-scope callback cache and a queue of put and remove actions. The flush method applies
 * that queue to pendingChanges under the inherited lock. The constructor adds an observer to
 * SnapshotManager's global write-observer chain and keeps a handle to it. The reset method
 * disposes that handle and empties all state, while onCancelled drops a scope and flushes at once.
 */
package unnamed;

import java.util.ArrayList;

public final class CompositionCache extends CompositionBase {
    public final ObjectMap pendingChanges = ObjectMaps.create();
    public final ArrayList actions = new ArrayList<>();
    public final CallbackRegistry registry;
    public final ObjectMap cache;
    public final DisposableHandle channel;

    public CompositionCache() {
        super(2);
        CallbackRegistry defaultRegistry = GlobalLocks.lock;
        this.registry = new CallbackRegistry();
        this.cache = new ObjectMap();
        LambdaDispatcher observer = new LambdaDispatcher(22, this);
        SnapshotManager.ensureInitialized(SnapshotManager.initLock);
        synchronized (SnapshotManager.globalLock) {
            // The chain is read and replaced under the global lock, so another constructor can't
            // overwrite this observer; ensureInitialized runs before the chain is read.
            SnapshotManager.lastWriteObserver = ObserverUtils.chain(SnapshotManager.lastWriteObserver, observer);
        }
        this.channel = new DisposableHandle(1, observer);
    }

    @Override
    public void addRemoval(ObservedScope scope) {
        RemoveChange action = new RemoveChange(scope);
        synchronized (lock) {
            this.actions.add(action);
        }
    }

    @Override
    public void flush() {
        synchronized (lock) {
            ArrayList actions = this.actions;
            int size = actions.size();
            // Actions are applied in queue order, so a put followed by a remove of the same key
            // leaves the key absent. An unknown change type throws before the queue is cleared.
            for (int i = 0; i < size; i++) {
                PendingChange pendingChange = (PendingChange) actions.get(i);
                if (pendingChange instanceof PutChange) {
                    PutChange putChange = (PutChange) pendingChange;
                    ObjectMaps.put(this.pendingChanges, putChange.key, putChange.value);
                } else {
                    if (!(pendingChange instanceof RemoveChange)) {
                        throw new UnknownChangeException();
                    }
                    RemoveChange removeChange = (RemoveChange) pendingChange;
                    ObjectMaps.remove(this.pendingChanges, removeChange.key);
                }
            }
            // actions is cleared under the lock, so changes queued by other threads are not lost.
            this.actions.clear();
        }
    }

    @Override
    public void reset() {
        this.channel.dispose();
        this.actions.clear();
        this.cache.clear();
        synchronized (lock) {
            this.pendingChanges.clear();
        }
    }

    @Override
    public Callback getOrCreateCallback(ObservedScope scope) {
        ObjectMap cache = this.cache;
        Callback callback = (Callback) cache.get(scope);
        if (callback == null) {
            callback = new LambdaHandler(7, this, scope);
            // A negative indexOf encodes the insertion slot as its bitwise complement. For
            // example, -4 ^ -1 gives slot 3, where the scope and the new callback are written.
            int indexOf = cache.indexOf(scope);
            if (indexOf < 0) {
                indexOf = indexOf ^ -1;
            }
            Object[] values = cache.values;
            Object previous = values[indexOf];
            cache.keys[indexOf] = scope;
            values[indexOf] = callback;
        }
        return callback;
    }

    @Override
    public void onCancelled(ScopeHandle handle) {
        // The cached callback is dropped, then the removal is queued and flushed at once, so
        // pendingChanges loses the scope before this returns.
        this.cache.remove(handle);
        this.addRemoval(handle);
        this.flush();
    }
}
