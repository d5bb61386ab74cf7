/*
 * Maps a value from a source range onto a target range; next is computed once at construction,
 * with the source range starting at 0.
 */
package unnamed;

public final class RangeInterpolator {
    public final long requested;
    public final long value;
    public long rangeStart;
    public long rangeEnd;
    public long targetStart;
    public long targetEnd;
    public final long margin;
    public long next;

    public RangeInterpolator(long requested, long value, long rangeEnd, long targetStart, long targetEnd, long margin) {
        this.requested = requested;
        this.value = value;
        this.rangeStart = 0L;
        this.rangeEnd = rangeEnd;
        this.targetStart = targetStart;
        this.targetEnd = targetEnd;
        this.margin = margin;
        this.next = RangeInterpolator.interpolate(value, 0L, rangeEnd, targetStart, targetEnd, margin);
    }

    public static long interpolate(long value, long rangeStart, long rangeEnd, long targetStart, long targetEnd, long margin) {
        // Scaling happens only when both spans exceed 1, otherwise targetStart is returned. Value
        // 50, range 0 to 100, target 0 to 1000 and margin 10 scale to 500, minus 10 and 500/20,
        // giving 465, before SeekUtils.constrain with targetStart and targetEnd - 1.
        if (targetStart + 1L < targetEnd && rangeStart + 1L < rangeEnd) {
            long scaled = (long) ((value - rangeStart) * ((float) (targetEnd - targetStart) / (rangeEnd - rangeStart)));
            return SeekUtils.constrain(scaled + targetStart - margin - scaled / 20L, targetStart, targetEnd - 1L);
        }
        return targetStart;
    }
}
