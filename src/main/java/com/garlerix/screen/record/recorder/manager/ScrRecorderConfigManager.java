/*
 * Process-wide holder for the recorder's Context, its IScrRecorderDepend and an initialized flag,
 * reached through getInstance. Fields start null and false, and the instance is created the first
 * time the nested Singleton class is touched.
 */
package com.garlerix.screen.record.recorder.manager;

import android.content.Context;

import com.garlerix.screen.record.recorder.depend.IScrRecorderDepend;

public class ScrRecorderConfigManager {
    /**
     * Volatile, so a write on one thread is seen by readers on other threads.
     */
    public volatile boolean initialized;
    public IScrRecorderDepend depend;
    public Context context;

    public static ScrRecorderConfigManager getInstance() {
        return Singleton.sInstance;
    }

    private ScrRecorderConfigManager() {
    }

    public static final class Singleton {
        public static final ScrRecorderConfigManager sInstance = new ScrRecorderConfigManager();
    }
}
