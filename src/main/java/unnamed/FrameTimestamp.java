/*
 * Immutable pair of a frame position and a time value in microseconds, compared, hashed and
 * printed using both values.
 */
package unnamed;

public final class FrameTimestamp {
    public final long framePosition;
    public final long monotonicTimeUs;

    public FrameTimestamp(long j, long j2) {
        this.framePosition = j;
        this.monotonicTimeUs = j2;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FrameTimestamp)) {
            return false;
        }
        FrameTimestamp m = (FrameTimestamp) other;
        if (this.framePosition != m.framePosition) {
            return false;
        }
        return this.monotonicTimeUs == m.monotonicTimeUs;
    }

    @Override
    public final int hashCode() {
        // The hash is framePosition's hash times 31 plus the time's hash, matching equals, which
        // checks both fields.
        return Long.hashCode(this.monotonicTimeUs) + (Long.hashCode(this.framePosition) * 31);
    }

    @Override
    public final String toString() {
        // The printed label is Snapshot rather than the class name.
        return TextHelpers.closeWithLong(Hash.startWithLong("Snapshot(framePosition=", this.framePosition, ", monotonicTimeUs="), ")", this.monotonicTimeUs);
    }
}
