/*
 * Immutable time segment with a start and end in milliseconds, plus an optional resolved start and
 * end in microseconds that the two-argument constructor leaves null. copy builds a new instance,
 * taking each field either from a source segment or from an argument. equals, hashCode and
 * toString cover all four values.
 */
package unnamed;

public final class VideoEditSegment {
    public final long startMs;
    public final long endMs;
    public final Long resolvedStartUs;
    public final Long resolvedEndUs;

    public VideoEditSegment(long startMs, long endMs, Long resolvedStartUs, Long resolvedEndUs) {
        this.startMs = startMs;
        this.endMs = endMs;
        this.resolvedStartUs = resolvedStartUs;
        this.resolvedEndUs = resolvedEndUs;
    }

    // Bits of mask select which values are taken from the given segment.
    public static VideoEditSegment copy(VideoEditSegment segment, long startMs, long endMs, Long resolvedStartUs,
            Long resolvedEndUs, int mask) {
        // Example: mask 3 keeps startMs and endMs from segment and takes both resolved values from
        // the arguments. Mask 0 takes everything from the arguments.
        long newStartMs = (mask & 1) != 0 ? segment.startMs : startMs;
        long newEndMs = (mask & 2) != 0 ? segment.endMs : endMs;
        Long newResolvedStartUs = (mask & 4) != 0 ? segment.resolvedStartUs : resolvedStartUs;
        Long newResolvedEndUs = (mask & 8) != 0 ? segment.resolvedEndUs : resolvedEndUs;
        segment.getClass();
        return new VideoEditSegment(newStartMs, newEndMs, newResolvedStartUs, newResolvedEndUs);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VideoEditSegment)) {
            return false;
        }
        VideoEditSegment other = (VideoEditSegment) o;
        if (startMs != other.startMs) {
            return false;
        }
        if (endMs != other.endMs) {
            return false;
        }
        // The nullable resolved values are compared through ip2.e rather than with ==.
        if (!ip2.e(resolvedStartUs, other.resolvedStartUs)) {
            return false;
        }
        if (!ip2.e(resolvedEndUs, other.resolvedEndUs)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running hash by 31, and a null resolved value contributes 0.
        int result = TextHashOutlines.hashLongStep(Long.hashCode(startMs) * 31, endMs, 31);
        Long resolvedStartUs = this.resolvedStartUs;
        int hash = (result + (resolvedStartUs == null ? 0 : resolvedStartUs.hashCode())) * 31;
        Long resolvedEndUs = this.resolvedEndUs;
        return hash + (resolvedEndUs != null ? resolvedEndUs.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return BuilderOutlines.newBuilder("VideoEditSegment(startMs=", startMs, ", endMs=").append(endMs)
                .append(", resolvedStartUs=").append(resolvedStartUs)
                .append(", resolvedEndUs=").append(resolvedEndUs).append(")").toString();
    }

    public VideoEditSegment(long startMs, long endMs) {
        // Both resolved values start as null.
        this(startMs, endMs, null, null);
    }
}
