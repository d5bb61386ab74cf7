/*
 * Clock that starts at offsetMillis and advances at speed times the device's elapsed realtime
 * since startRealtime.
 */
package unnamed;

import android.os.SystemClock;

public final class ScaledTimeSource implements wb5 {
    public final long startRealtime;
    public final long offsetMillis;
    public final float speed;

    public ScaledTimeSource(long offsetMillis, long startRealtime, float speed) {
        this.offsetMillis = offsetMillis;
        this.startRealtime = startRealtime;
        this.speed = speed;
    }

    @Override
    public final long get() {
        // For example, a speed of 2 with 1500 ms elapsed adds 3000. The float product is truncated
        // toward zero when cast to long.
        long elapsed = (long) ((SystemClock.elapsedRealtime() - this.startRealtime) * this.speed);
        return this.offsetMillis + elapsed;
    }
}
