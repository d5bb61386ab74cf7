/*
 * PlaybackListener that ignores every callback; getCurrent returns null, so callers must cope with
 * a null snapshot.
 */
package unnamed;

public final class NoOpListener implements PlaybackListener {
    @Override
    public final void onDispose() {
    }

    @Override
    public final void onEvent(Event event) {
    }

    @Override
    public final Snapshot getCurrent() {
        return null;
    }

    @Override
    public final void onIndexChanged(int i) {
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onSnapshot(Snapshot snapshot) {
    }
}
