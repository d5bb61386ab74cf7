/*
 * Tracks timestamps to tell when frame intervals have settled: the first gap sets a base interval,
 * and each later gap is flagged in a 15-slot ring if it differs from the base by more than
 * 1000000.
 */
package unnamed;

import java.util.Arrays;

public final class FrameTimingStats {
    public long firstTimestamp;
    public long baseInterval;
    public long lastTimestamp;
    public long sampleCount;
    public long stableCount;
    public long intervalSum;
    public int unstableCount;
    // rolling slots marking which recent intervals were off the base interval
    public final boolean[] window = new boolean[15];

    public final void addTimestamp(long timestamp) {
        if (this.sampleCount == 0) {
            this.firstTimestamp = timestamp;
        } else if (this.sampleCount == 1) {
            this.baseInterval = timestamp - this.firstTimestamp;
            this.intervalSum = this.baseInterval;
            this.stableCount = 1L;
        } else {
            long interval = timestamp - this.lastTimestamp;
            // The slot is sampleCount mod 15; for example, the third sample uses slot 2, and a
            // stable gap clears any earlier flag there.
            int bits = (int) (this.sampleCount % 15);
            boolean isStable = Math.abs(interval - this.baseInterval) <= 1000000;
            if (isStable) {
                this.stableCount++;
                this.intervalSum += interval;
                if (this.window[bits]) {
                    this.window[bits] = false;
                    this.unstableCount--;
                }
            } else if (!this.window[bits]) {
                this.window[bits] = true;
                this.unstableCount++;
            }
        }
        this.sampleCount++;
        this.lastTimestamp = timestamp;
    }

    public final boolean isStable() {
        // Needs more than 15 samples and no slot flagged in the ring.
        return this.sampleCount > 15 && this.unstableCount == 0;
    }

    public final void reset() {
        // firstTimestamp and baseInterval are left alone, but the next two samples overwrite them.
        this.sampleCount = 0L;
        this.stableCount = 0L;
        this.intervalSum = 0L;
        this.unstableCount = 0;
        Arrays.fill(this.window, false);
    }
}
