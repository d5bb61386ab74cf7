/*
 * Holds the outcome of a recording: duration, frame width and height, audio mode and an optional
 * stop reason, with value equality.
 */
package unnamed;

public final class RecordingEngineResult {

    public final long durationMs;

    public final int width;

    public final int height;

    public final AudioSourceType audioMode;

    public final TriggerType stopReason;

    public RecordingEngineResult(long j2, int i2, int i3, AudioSourceType audioSourceType, TriggerType triggerType) {
        // getClass() throws NullPointerException for a null audio mode, while the stop reason may
        // be null.
        audioSourceType.getClass();
        this.durationMs = j2;
        this.width = i2;
        this.height = i3;
        this.audioMode = audioSourceType;
        this.stopReason = triggerType;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecordingEngineResult)) {
            return false;
        }
        RecordingEngineResult recordingEngineResult = (RecordingEngineResult) obj;
        // audioMode and stopReason are compared by reference, not with equals.
        return this.durationMs == recordingEngineResult.durationMs && this.width == recordingEngineResult.width && this.height == recordingEngineResult.height && this.audioMode == recordingEngineResult.audioMode && this.stopReason == recordingEngineResult.stopReason;
    }

    /**
     * Folds duration, width, height, audio mode and stop reason in that order, through
     * TextHelpers.combineHash and multiplications by 31, covering the same fields equals compares.
     */
    @Override
    public final int hashCode() {
        // A null stopReason contributes 0 to the hash.
        return (this.stopReason == null ? 0 : this.stopReason.hashCode()) + ((this.audioMode.hashCode() + TextHelpers.combineHash(this.height, TextHelpers.combineHash(this.width, Long.hashCode(this.durationMs) * 31, 31), 31)) * 31);
    }

    @Override
    public final String toString() {
        return "RecordingEngineResult(durationMs=" + this.durationMs + ", width=" + this.width + ", height=" + this.height + ", audioMode=" + this.audioMode + ", stopReason=" + this.stopReason + ")";
    }
}
