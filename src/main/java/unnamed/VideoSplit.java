/*
 * Value type for a video split request holding input path, duration, segments and precision, with
 * equality and hashing over all four fields. getName returns the path and getTimestamp returns the
 * duration.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class VideoSplit implements CompressRequestInfo {
    public final String inputPath;
    public final long durationMs;
    public final List segments;
    public final SplitPrecision precision;

    public VideoSplit(String path, long durationMs, List segments, SplitPrecision precision) {
        // Only precision is null-checked; a null path or segments list fails later in equals or
        // hashCode.
        precision.getClass();
        this.inputPath = path;
        this.durationMs = durationMs;
        this.segments = segments;
        this.precision = precision;
    }

    /**
     * Keeps path and duration and takes the new segments; precision is kept only when mask bit 8
     * is set. Example: mask 8 copies the source precision, mask 0 resets it to EXACT.
     */
    public static VideoSplit copy(VideoSplit source, ArrayList segments, int mask) {
        String path = source.inputPath;
        long durationMs = source.durationMs;
        SplitPrecision precision = (mask & 8) != 0 ? source.precision : SplitPrecision.EXACT;
        precision.getClass();
        return new VideoSplit(path, durationMs, segments, precision);
    }

    @Override
    public final long getTimestamp() {
        return this.durationMs;
    }

    @Override
    public final String getName() {
        return this.inputPath;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VideoSplit)) {
            return false;
        }
        VideoSplit other = (VideoSplit) obj;
        // Precision is compared by identity, while segments use list equality.
        return this.inputPath.equals(other.inputPath) && this.durationMs == other.durationMs && this.segments.equals(other.segments) && this.precision == other.precision;
    }

    @Override
    public final int hashCode() {
        // Folds path, duration, segments and precision in that order, multiplying by 31 between
        // steps.
        return this.precision.hashCode() + ((this.segments.hashCode() + MessageBuilder.addLongHash(this.inputPath.hashCode() * 31, this.durationMs, 31)) * 31);
    }

    @Override
    public final String toString() {
        return Hash.builderOf("Split(inputPath=", this.inputPath, ", durationMs=", this.durationMs) + ", segments=" + this.segments + ", precision=" + this.precision + ")";
    }
}
