/*
 * Value object pairing a recording phase, an audio source type and a camera flag, with equality
 * field by field. The two-argument constructor fills in AudioSourceType.NONE.
 */
package unnamed;

public final class RecordingForegroundMode {
    public final RecordingPhase phase;
    public final AudioSourceType audioMode;
    public final boolean usesCamera;

    public RecordingForegroundMode(RecordingPhase recordingPhase, AudioSourceType audioSourceType, boolean z) {
        this.phase = recordingPhase;
        this.audioMode = audioSourceType;
        this.usesCamera = z;
    }

    public RecordingForegroundMode(RecordingPhase recordingPhase, boolean z) {
        this(recordingPhase, AudioSourceType.NONE, z);
    }

    @Override
    public boolean equals(Object obj) {
        // Phase and audio mode are compared by reference, then the camera flag is compared.
        if (this != obj) {
            if (!(obj instanceof RecordingForegroundMode instance)) {
                return false;
            }
            if (this.phase != instance.phase) {
                return false;
            }
            if (this.audioMode != instance.audioMode) {
                return false;
            }
            if (this.usesCamera != instance.usesCamera) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is 31 × (31 × phase + audio) + Boolean.hashCode(camera). For example, a phase
        // hash of 2 and an audio hash of 3 give 2015, plus 1231 when usesCamera is true.
        return Boolean.hashCode(this.usesCamera) + (this.audioMode.hashCode() + this.phase.hashCode() * 31) * 31;
    }

    @Override
    public String toString() {
        StringBuilder instance = new StringBuilder()
            .append("RecordingForegroundMode(phase=")
            .append(this.phase)
            .append(", audioMode=")
            .append(this.audioMode)
            .append(", usesCamera=")
            .append(this.usesCamera)
            .append(')');
        return instance.toString();
    }
}
