/*
 * Relays window and component callbacks to a ViewRootHost. Configuration changes go to
 * updateConfiguration, focus changes go into windowFocus.state, and memory pressure empties both
 * caches.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.view.ViewTreeObserver;

public final class WindowCallbacks implements ComponentCallbacks2, ViewTreeObserver.OnWindowFocusChangeListener {
    public final ViewRootHost owner;

    public WindowCallbacks(ViewRootHost owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        this.owner.updateConfiguration(configuration);
    }

    @Override
    public final void onLowMemory() {
        ViewRootHost owner = this.owner;
        owner.imageFetch.cache.clear();
        SyncedCache cache = owner.syncedCache;
        // The synced cache is evicted while holding its own monitor, while the image fetch cache
        // is cleared without one.
        synchronized (cache) {
            cache.store.evictAll();
        }

    }

    @Override
    public final void onTrimMemory(int trimLevel) {
        // trimLevel is ignored: every trim level clears both caches exactly as onLowMemory does.
        ViewRootHost owner = this.owner;
        owner.imageFetch.cache.clear();
        SyncedCache cache = owner.syncedCache;
        synchronized (cache) {
            cache.store.evictAll();
        }

    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        this.owner.windowFocus.state.setValue(hasFocus);
    }
}
