/*
 * Implements pd6.c with an empty body, so every frame callback is ignored.
 */
package unnamed;

import android.media.MediaFormat;

public final class NoOpVideoFrameListener implements pd6 {
    @Override
    public final void c(long presentationTimeUs, long releaseTimeNs, i42 format, MediaFormat mediaFormat) {}
}
