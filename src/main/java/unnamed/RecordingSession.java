/*
 * Contract for a recording session: its id, recording flag, config, numeric state, an error-typed
 * status, listener registration and a match against a file path.
 */
package unnamed;

import java.util.UUID;

public interface RecordingSession {
    UUID getSessionId();
    boolean isRecording();
    void addListener(RecordingListener listener);
    void removeListener(RecordingListener listener);
    boolean matchesPath(String path);
    EngineException getRecordingStatus();
    RecordingConfig getConfig();
    int getState();
}
