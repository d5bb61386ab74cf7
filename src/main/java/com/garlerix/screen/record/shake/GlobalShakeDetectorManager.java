/*
 * Reacts to a detected shake by vibrating for 800 ms and stopping screen recording, but only while
 * LifecycleSDK reports the app as visible. The two lifecycle callbacks inherited from
 * EmptyLifecycleCallback only write debug logs.
 */
package com.garlerix.screen.record.shake;

import android.app.Activity;

import com.dream.era.common.lifecycle.EmptyLifecycleCallback;
import com.dream.era.common.lifecycle.LifecycleSDK;
import com.dream.era.common.utils.Logger;
import com.garlerix.screen.record.recorder.ScrRecorderSDK;

/**
 * 用于全局的摇一摇监听器
 */
public class GlobalShakeDetectorManager extends EmptyLifecycleCallback implements IShakeListener {

    public static class Singleton {
    }

    @Override
    public final void onActivityChanged(Activity activity) {
        Logger.d("GlobalShakeDetectorManager", "onEnterForeground() on call");
    }

    @Override
    public final void onTrimMemory() {
        Logger.d("GlobalShakeDetectorManager", "onEnterBackground() on call");
    }

    @Override
    public final void onShake() {
        boolean isVisible = LifecycleSDK.isVisible();
        Logger.d("GlobalShakeDetectorManager", "hearShake() on call; isVisible = " + isVisible);
        // A shake while the app is not visible is logged and otherwise ignored, so recording
        // continues.
        if (isVisible) {
            VibrateManager.getInstance().startVibrate2(800L);
            ScrRecorderSDK.stopRecording();
        }
    }
}
