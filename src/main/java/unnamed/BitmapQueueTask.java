/*
 * Queues one bitmap on a FrameEncoder as a runnable that may throw. run first checks that the
 * timestamp iterator still has a value. It then wraps the bitmap, timestamp and iterator in an
 * EncodeItem, adds it to the encoder's queue, drains the encoder and clears its busy flag.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapQueueTask implements ThrowingRunnable {
    public final FrameEncoder encoder;
    public final Bitmap bitmap;
    public final Timestamp timestamp;
    public final TimestampIterator timestamps;

    public BitmapQueueTask(FrameEncoder encoder, Bitmap bitmap, Timestamp timestamp, TimestampIterator timestamps) {
        this.encoder = encoder;
        this.bitmap = bitmap;
        this.timestamp = timestamp;
        this.timestamps = timestamps;
    }

    @Override
    public final void run() throws CameraTimeoutException {
        TimestampIterator timestamps = this.timestamps;
        boolean hasNext = timestamps.hasNext();
        Bitmap bitmap = this.bitmap;
        Preconditions.checkArgument("Bitmap queued but no timestamps provided.", hasNext);
        FrameEncoder encoder = this.encoder;
        encoder.queue.add(new EncodeItem(bitmap, this.timestamp, timestamps));
        encoder.drain();
        // busy is cleared only after drain returns, so if drain throws the flag stays set.
        encoder.busy = false;
    }
}
