/*
 * Bundles a session's view model, timestamp, extras, config and callbacks, and exposes an
 * ExpiringCache that a LibraryHandle over a StateFactory for this object supplies.
 */
package unnamed;

import android.os.Bundle;

public final class SavedSessionState {
    public final Long timestamp;
    public final Bundle extras;
    public final SessionConfig config;
    public final PrimaryResult callbacks;
    public final SessionViewModel viewModel;
    public final LibraryHandle lazyState;

    public SavedSessionState(final SessionSource sessionSource, Long timestamp, Bundle extras, final SessionConfig config, final PrimaryResult callbacks) {
        SessionViewModel sessionViewModel;
        // The getClass calls throw NullPointerException for a null config or callbacks before any
        // field is assigned.
        config.getClass();
        callbacks.getClass();
        sessionViewModel = sessionSource.getSession();
        this.viewModel = sessionViewModel;
        this.timestamp = timestamp;
        this.extras = extras;
        this.config = config;
        this.callbacks = callbacks;
        this.lazyState = new LibraryHandle(new StateFactory(29, this));
    }

    /**
     * Casts the handle's value, so the StateFactory must produce an ExpiringCache.
     */
    public final ExpiringCache getState() {
        return (ExpiringCache) this.lazyState.getValue();
    }
}
