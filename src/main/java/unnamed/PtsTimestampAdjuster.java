/*
 * Maps microsecond timestamps onto a timeline that starts at a chosen first timestamp, by adding
 * an offset fixed from the first input after reset. getFloorTimestamp and getNearestTimestamp
 * first unwrap 33-bit 90 kHz presentation stamps against the last input, then convert them to
 * microseconds and adjust them. The value -9223372036854775807 passes through unchanged and marks
 * an unset offset or time. All state is read and written under the instance lock.
 */
package unnamed;

import java.math.RoundingMode;

public final class PtsTimestampAdjuster {
    public long rawTimestamp;
    public long offset;
    public long lastTimestamp;
    /**
     * A per-thread start value, read only when rawTimestamp is Long.MAX_VALUE - 1.
     */
    public final ThreadLocal threadLocalLong = new ThreadLocal<>();

    public PtsTimestampAdjuster(long firstTimestamp) {
        this.reset(firstTimestamp);
    }

    public final long adjustTimestamp(long timestamp) {
        if(timestamp == -9223372036854775807L) {
            return -9223372036854775807L;
        } else {
            synchronized (this) {
                Long threadValue;
                boolean hasOffset;
                synchronized (this) {
                    hasOffset = this.offset != -9223372036854775807L;
                }

                // The first input fixes the offset: with a rawTimestamp of 1,000,000 and an input
                // of 400,000, the offset becomes 600,000 and that input maps to 1,000,000.
                if (!hasOffset) {
                    long first = this.rawTimestamp;
                    // In this case the start comes from the calling thread's thread-local value,
                    // which must be set beforehand or getClass throws NullPointerException.
                    if (first == 9223372036854775806L) {
                        threadValue = (Long) this.threadLocalLong.get();
                        threadValue.getClass();
                        first = threadValue.longValue();
                    }

                    this.offset = first - timestamp;
                    // Wakes any thread blocked in wait() on this instance now that the offset is
                    // known.
                    this.notifyAll();
                }

                // The raw, unadjusted input is kept as the reference for later unwrapping.
                this.lastTimestamp = timestamp;
                timestamp += this.offset;
            }

            return timestamp;
        }
    }

    public final synchronized long getFirstTimestamp() {
        long first = this.rawTimestamp;
        // Both Long.MAX_VALUE and Long.MAX_VALUE - 1 are reported as unset.
        return first == Long.MAX_VALUE || first == 9223372036854775806L ? -9223372036854775807L : first;
    }

    public final synchronized long getFloorTimestamp(long pts) {
        if(pts == -9223372036854775807L) {
            return -9223372036854775807L;
        }

        long last = this.lastTimestamp;
        if(last != -9223372036854775807L) {
            // Pick the 33-bit wraparound of the 90 kHz timestamp at or after the last one
            long lastPts = SeekUtils.scaleLong(last, 90000L, 1000000L, RoundingMode.DOWN);
            // For example, if lastPts is 8,589,934,600 (one wrap plus 8) and pts is 5, the
            // candidate 8,589,934,597 falls below lastPts, so the next wrap gives 17,179,869,189.
            long wrapCount = lastPts / 8589934592L;
            long candidate = wrapCount * 8589934592L + pts;
            pts = (wrapCount + 1L) * 8589934592L + pts;
            if(candidate >= lastPts) {
                pts = candidate;
            }
        }

        return this.adjustTimestamp(SeekUtils.scaleLong(pts, 1000000L, 90000L, RoundingMode.DOWN));
    }

    public final synchronized long getNearestTimestamp(long pts) {
        if(pts == -9223372036854775807L) {
            return -9223372036854775807L;
        }

        long last = this.lastTimestamp;
        if(last != -9223372036854775807L) {
            // Pick the 33-bit wraparound of the 90 kHz timestamp closest to the last one
            long lastPts = SeekUtils.scaleLong(last, 90000L, 1000000L, RoundingMode.DOWN);
            // Adding half a wrap before dividing rounds to the nearest wrap. With a lastPts of 100
            // and a pts of 8,589,934,590, wrapCount is 0 and previous is -2, which is closer, so
            // -2 is used.
            long wrapCount = (4294967296L + lastPts) / 8589934592L;
            long previous = (wrapCount - 1L) * 8589934592L + pts;
            pts = wrapCount * 8589934592L + pts;
            if(Math.abs(previous - lastPts) < Math.abs(pts - lastPts)) {
                pts = previous;
            }
        }

        return this.adjustTimestamp(SeekUtils.scaleLong(pts, 1000000L, 90000L, RoundingMode.DOWN));
    }

    public final synchronized void reset(long firstTimestamp) {
        this.rawTimestamp = firstTimestamp;
        // A first timestamp of Long.MAX_VALUE means a zero offset, so inputs pass through
        // unchanged. Any other value leaves the offset unset until the next adjustTimestamp call.
        this.offset = firstTimestamp == Long.MAX_VALUE ? 0L : -9223372036854775807L;
        this.lastTimestamp = -9223372036854775807L;
    }
}
