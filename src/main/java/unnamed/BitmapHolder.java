/*
 * Timed task holding a bitmap; start and stop both clear it and reset the inherited index, start
 * time and pause flag.
 */
package unnamed;

import android.graphics.Bitmap;

public abstract class BitmapHolder extends TimedTask {

    public Bitmap bitmap;

    @Override
    public final void start() {
        bitmap = null;
        index = 0;
        startTimeMs = 0L;
        isPaused = false;
    }

    @Override
    public void stop() {
        start();
    }
}
