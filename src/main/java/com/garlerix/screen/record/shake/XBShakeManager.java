/*
 * Keeps at most one running XBShakeDetector per business name in detectors. addShakeListener2
 * stops and removes any detector already under that name, builds a new one through
 * XBShakeDetectorFactory, and starts it with a lazily fetched SensorManager. The new detector is
 * stored only if start succeeds. removeShakeListener stops a detector and removes it. Both methods
 * synchronize on the singleton, so replacement and removal do not interleave.
 */
package com.garlerix.screen.record.shake;

import android.app.Service;
import android.hardware.SensorManager;
import android.text.TextUtils;

import com.dream.era.common.utils.Logger;
import com.garlerix.screen.record.recorder.manager.ScrRecorderConfigManager;

import java.util.concurrent.ConcurrentHashMap;

/**
 * 摇一摇的管理类
 */
public class XBShakeManager {
    //保存对应业务的传感器
    public ConcurrentHashMap detectors;
    /**
     * Fetched from the recorder config context on the first add and reused for every later
     * detector.
     */
    public SensorManager sensorManager;

    public static final class Singleton {
        public static final XBShakeManager instance;

        static {
            XBShakeManager manager = new XBShakeManager();
            // The map is created before instance is assigned, so getInstance never returns a
            // manager with a null map.
            manager.detectors = new ConcurrentHashMap();
            instance = manager;
        }
    }

    public static XBShakeManager getInstance() {
        return Singleton.instance;
    }

    /**
     * 相同的businessName只能存在一个，再次添加就会进行刷新
     */
    public final synchronized void addShakeListener2(String businessName, int type, IShakeListener l) {
        Logger.d("LuckyDogShakeManager", "addShakeListener() on call; businessName = " + businessName + ", type = " + type);
        // A null listener or empty name is logged and ignored; the empty check also keeps null
        // keys out of ConcurrentHashMap, which rejects them.
        if (l != null && !TextUtils.isEmpty(businessName)) {
            if (detectors.containsKey(businessName)) {
                Logger.d("LuckyDogShakeManager", "addShakeListener() 已经包含这个businessId，先进行移除");
                // Calling the other synchronized method here works because the monitor is
                // re-entrant.
                removeShakeListener(businessName);
            }
            XBShakeDetector shakeDetector = XBShakeDetectorFactory.createDetector(businessName, type, l);
            if (this.sensorManager == null) {
                this.sensorManager = (SensorManager) ScrRecorderConfigManager.getInstance().context.getSystemService(Service.SENSOR_SERVICE);
            }
            boolean isSuccess = shakeDetector.start(this.sensorManager);
            // A failed start leaves no entry, so the same name can simply be added again.
            if (isSuccess) {
                detectors.put(businessName, shakeDetector);
            }
            Logger.d("LuckyDogShakeManager", "addShakeListener() return  isSuccess = " + isSuccess);
        } else {
            Logger.d("LuckyDogShakeManager", "addShakeListener() listener is null or businessName is null,return false;");
        }
    }

    public final synchronized void removeShakeListener(String businessName) {
        if (TextUtils.isEmpty(businessName)) {
            return;
        }
        if (this.detectors.containsKey(businessName)) {
            XBShakeDetector detector = (XBShakeDetector) this.detectors.get(businessName);
            if (detector != null) {
                detector.stop();
                // The entry is dropped only after stop() has run on the detector.
                this.detectors.remove(businessName);
            }
        }
    }
}
