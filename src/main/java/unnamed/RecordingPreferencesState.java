/*
 * Immutable holder for a recording-preferences snapshot, a permission-guide flag and a readiness
 * flag, with value equality over all three.
 */
package unnamed;

public final class RecordingPreferencesState {
    public final RecordingPreferencesSnapshot recordingPreferences;
    public final boolean permissionGuideCompleted;
    public final boolean preferencesReady;

    public RecordingPreferencesState(
            RecordingPreferencesSnapshot recordingPreferences,
            boolean permissionGuideCompleted,
            boolean preferencesReady) {
        this.recordingPreferences = recordingPreferences;
        this.permissionGuideCompleted = permissionGuideCompleted;
        this.preferencesReady = preferencesReady;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RecordingPreferencesState) {
                RecordingPreferencesState other = (RecordingPreferencesState) obj;
                // The snapshot is compared through MediaHelpers.objectsEqual, and both flags must
                // match exactly.
                if (MediaHelpers.objectsEqual(this.recordingPreferences, other.recordingPreferences)
                        && this.permissionGuideCompleted == other.permissionGuideCompleted
                        && this.preferencesReady == other.preferencesReady) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The snapshot's hashCode is called directly, so hashing expects a non-null snapshot. The
        // readiness flag adds Boolean.hashCode, which is 1231 for true or 1237 for false, after
        // HashMixer has combined the rest.
        int result = HashMixer.mix(this.recordingPreferences.hashCode() * 31, 31, this.permissionGuideCompleted);
        return Boolean.hashCode(this.preferencesReady) + result;
    }

    @Override
    public String toString() {
        return new StringBuilder("RecordingPreferencesState(recordingPreferences=")
                .append(this.recordingPreferences)
                .append(", permissionGuideCompleted=")
                .append(this.permissionGuideCompleted)
                .append(", preferencesReady=")
                .append(this.preferencesReady)
                .append(")")
                .toString();
    }
}
