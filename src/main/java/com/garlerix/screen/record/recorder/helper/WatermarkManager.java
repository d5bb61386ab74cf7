/*
 * Holds one process-wide enabled flag for watermarking.
 */
package com.garlerix.screen.record.recorder.helper;

public class WatermarkManager {

    /**
     * JVM class initialization creates INSTANCE once, on the first getInstance call.
     */
    public static final class Singleton {
        public static final WatermarkManager INSTANCE;

        static {
            WatermarkManager manager = new WatermarkManager();
            manager.enabled = false;
            INSTANCE = manager;
        }
    }

    public static WatermarkManager getInstance() {
        return Singleton.INSTANCE;
    }

    public volatile boolean enabled;
}
