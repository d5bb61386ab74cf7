package com.garlerix.screen.record.shake;

/**
 * 晃动检测监听器
 */
public interface IShakeListener {
    /**
     * XBShakeDetector posts this call to ShakeDetectorExecutor.mainHandler after each detected shake.
     */
    void onShake();
}
