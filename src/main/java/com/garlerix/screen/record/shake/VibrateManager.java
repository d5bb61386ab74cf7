/*
 * Provides one process-wide vibration helper: getInstance returns the instance built when the
 * nested Singleton class loads, and startVibrate2 cancels any running vibration before starting a
 * new one of the given length in milliseconds.
 */
package com.garlerix.screen.record.shake;

import android.app.Service;
import android.os.Vibrator;

import com.dream.era.common.utils.Logger;
import com.garlerix.screen.record.recorder.manager.ScrRecorderConfigManager;

public class VibrateManager {

    public Vibrator vibrator;

    public static class Singleton {
        public static final VibrateManager instance = new VibrateManager();
    }

    /**
     * 震动标志位
     */
    public volatile boolean mIsVibrate;

    public static VibrateManager getInstance() {
        return Singleton.instance;
    }

    /**
     * 震动
     */
    public final synchronized void startVibrate2(long duration) {
        Logger.d("VibrateManager", "startVibrate() on call; durationMs = " + duration
                + "; mIsVibrate = " + mIsVibrate);
        // Vibrator is looked up lazily from the recorder config context on the first call, so that
        // context must be set before any vibration is requested.
        if (vibrator == null) {
            vibrator = (Vibrator) ScrRecorderConfigManager.getInstance().context
                    .getSystemService(Service.VIBRATOR_SERVICE);
        }
        // Cancelling first makes a new request restart the vibration instead of overlapping the
        // previous one.
        vibrator.cancel();
        vibrator.vibrate(duration);
        mIsVibrate = true;
    }
}
