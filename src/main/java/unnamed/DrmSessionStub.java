/*
 * A RecordingSession that never records and only hands back the EngineException it was built with.
 * Listener calls are ignored, matchesPath is always false, getConfig returns null and getState
 * returns the fixed value 1.
 */
package unnamed;

import java.util.UUID;

public final class DrmSessionStub implements RecordingSession {
    public final EngineException exception;

    public DrmSessionStub(EngineException exception) {
        this.exception = exception;
    }

    @Override
    public final UUID getSessionId() {
        // Every instance returns the same shared id from UuidHolder rather than one of its own.
        return UuidHolder.uuid;
    }

    @Override
    public final boolean isRecording() {
        return false;
    }

    @Override
    public final void addListener(RecordingListener listener) {
    }

    @Override
    public final void removeListener(RecordingListener listener) {
    }

    @Override
    public final boolean matchesPath(String path) {
        return false;
    }

    @Override
    public final EngineException getRecordingStatus() {
        return this.exception;
    }

    @Override
    public final CryptoSettings getConfig() {
        return null;
    }

    @Override
    public final int getState() {
        return 1;
    }
}
