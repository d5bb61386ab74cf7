/*
 * Seek index that reports itself seekable and maps any time to one seek point at that time and
 * position 0.
 */
package unnamed;

public final class DummySeekMap implements SeekIndex {
    @Override
    public final boolean isSeekable() {
        return true;
    }

    @Override
    public final SeekPointPair getSeekPoints(long j) {
        SeekPosition seekPoint = new SeekPosition(j, 0L);
        return new SeekPointPair(seekPoint, seekPoint);
    }

    @Override
    public final long getDurationUs() {
        // Returns the fixed constant Long.MIN_VALUE + 1.
        return -9223372036854775807L;
    }
}
