/*
 * Mutable record pairing a HardwareBuffer with an executor and a listener. It also tracks a status
 * object, a timestamp, a Range2 built from a new RangeSpec, and a cached value with its last
 * update time.
 */
package unnamed;

import android.hardware.HardwareBuffer;

import java.util.concurrent.Executor;

public final class BufferEntry {
    public final HardwareBuffer buffer;
    public final Executor executor;
    public final BufferListener listener;
    public BufferStatus fenceStatus;

    public long timestampNs;
    public Range2 imageWriter;

    public Object cachedValue;
    public long lastUpdate;

    public BufferEntry(HardwareBuffer buffer, Executor executor, BufferListener listener) {
        this.buffer = buffer;
        this.executor = executor;
        this.listener = listener;

        this.fenceStatus = new RecordingRecoveryRemuxer();
        // timestampNs and lastUpdate start at the same initial value until they are set.
        this.timestampNs = -9223372036854775807L;
        RangeSpec spec = new RangeSpec();
        this.imageWriter = new Range2(spec);
        this.lastUpdate = -9223372036854775807L;
    }
}
