/*
 * Keeps one lazily created instance whose public compatFlag starts at -1 until other code assigns
 * it.
 */
package com.garlerix.screen.record.settings;

/**
 * 机型兼容类
 */
public class UMDeviceCompatManager {

    public static final class Singleton {
        public static final UMDeviceCompatManager instance = new UMDeviceCompatManager();
        static {
            instance.compatFlag = -1;
        }
    }

    public static UMDeviceCompatManager getInstance() {
        return Singleton.instance;
    }

    // 兼容标记
    public int compatFlag;

}
