/*
 * Holds a start, end and duration, a sample buffer, the last read time and a prepared flag. UNSET
 * uses one sentinel value for all three times.
 */
package unnamed;

public final class SeekRange {
    public static final SeekRange UNSET;
    public final long durationUs;
    public final long endUs;
    public final SampleBuffer buffer;
    public long lastReadUs;
    public boolean prepared;
    public final long startUs;

    public SeekRange(long startUs, long endUs, long durationUs) {
        this.startUs = startUs;
        this.endUs = endUs;
        this.durationUs = durationUs;
        this.buffer = new SampleBuffer((byte) 0, 5);
        // lastReadUs starts at the same sentinel that UNSET uses for its times.
        this.lastReadUs = -9223372036854775807L;
    }

    static {
        long j = -9223372036854775807L;
        UNSET = new SeekRange(j, j, j);
    }
}
