/*
 * Forwards an asynchronous result to a TrackerHost. A failure is passed to tracker.fail. A ready
 * result stores the holder and builds a CacheResolver from the tracker's cache settings. Under the
 * write lock, it then sets the phase to 1 and drains the pending items. Those items are posted to
 * the handler together with the phase.
 */
package unnamed;

import android.os.Build;

import java.util.ArrayList;
import java.util.concurrent.locks.ReadWriteLock;

public final class ResultTrackerCallback extends ErrorMessages {
    public final TrackerHost $tmp0;

    public ResultTrackerCallback(TrackerHost var1) {
        this.$tmp0 = var1;
    }

    @Override
    public final void onFailure(Throwable t) {
        this.$tmp0.tracker.fail(t);
    }

    @Override
    public final void onReady(SharedStateHolder sharedStateHolder) {
        TrackerHost host = this.$tmp0;
        host.holder = sharedStateHolder;
        TrackerState tracker = host.tracker;
        // The resolver reads host.holder, so the assignment above must come first. On API 34 and
        // later, the cache comes from CacheFactory; otherwise Toggle.defaultCache is used.
        host.cache = new CacheResolver(host.holder, tracker.cacheDir, tracker.cacheSize,
                Build.VERSION.SDK_INT >= 34 ? CacheFactory.create() : Toggle.defaultCache());
        TrackerState result = host.tracker;
        ArrayList resolved = new ArrayList<>();
        ((ReadWriteLock) result.lock).writeLock().lock();

        // Copying and clearing the pending items in one locked step hands each item out exactly
        // once; the post happens after the unlock.
        try {
            result.phase = 1;
            resolved.addAll(result.pending);
            result.pending.clear();
        } finally {
            ((ReadWriteLock) result.lock).writeLock().unlock();
        }

        result.handler.post(new PendingDispatch(resolved, result.phase, (DefaultConstructorMarker) null));
    }
}
