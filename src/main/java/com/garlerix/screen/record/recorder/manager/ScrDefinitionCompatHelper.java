/*
 * Chooses a reduced recording size for devices that need one. The width comes first from the
 * remote device config keyed by Build.MODEL, cached in UMDeviceCompatManager.compatFlag. If that
 * gives nothing, it comes from the width and height saved in SharedPreferences. A remote config
 * flag decides whether reducing is enabled at all. As a recorder listener, the helper saves the
 * current size once a restarted recording has run for more than one second, and the next
 * construction can read that saved size back.
 */
package com.garlerix.screen.record.recorder.manager;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dream.era.common.SharePrefHelper;
import com.dream.era.common.utils.Logger;
import com.dream.era.global.api.GlobalSDK;
import com.garlerix.screen.record.recorder.ScrRecorderSDK;
import com.garlerix.screen.record.recorder.api.IScrRecorderListener;
import com.garlerix.screen.record.recorder.model.ScrRecorderStatus;
import com.garlerix.screen.record.settings.SafeParamsHelper;
import com.garlerix.screen.record.settings.UMDeviceCompatManager;
import com.garlerix.screen.record.utils.ScrUtils;
import com.garlerix.screen.record.utils.XBEventUtils;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 录制异常兼容降分辨率
 */
public class ScrDefinitionCompatHelper implements IScrRecorderListener {

    /**
     * Registers itself as a listener before its fields are set up, so a status delivered during
     * construction would see partial state. Field initializers run before this body even though
     * they are written below it.
     */
    private ScrDefinitionCompatHelper() {
        isDescendEnabled = true;
        mainHandler = new Handler(Looper.getMainLooper());
        ScrRecorderSDK.addRecorderListener(this);
        initDefinition();
        // Worked case: the model is missing from the config, so initDefinition leaves the width at
        // 0, and saved prefs of 720 wide then enable descending here. The first argument of getInt
        // is the default, 0.
        if (descendWidthPx <= 0) {
            descendWidthPx = SharePrefHelper.getInstance2().getInt(0, "key_descend_record_width");
            descendHeightPx = SharePrefHelper.getInstance2().getInt(0, "key_descend_record_height");
        }
        // Covers both sources: true whenever either of them produced a positive width.
        isDescendApplied = descendWidthPx > 0;
        boolean descendEnabled = true;
        String config = SafeParamsHelper.getInstance().loadConfig();
        // An empty config skips parsing and descending stays on; bad JSON also leaves it on.
        Logger.d("SafeParamsHelper", "isDefinitionCompatDescend() called; config : " + config);
        if (!TextUtils.isEmpty(config)) {
            try {
                // A config without the key also keeps descending enabled, through the default of
                // true.
                descendEnabled = new JSONObject(config).optBoolean("definition_compat_descend", true);
            } catch (JSONException e) {
                Logger.e("SafeParamsHelper", e.getLocalizedMessage(), e);
            }
        }
        isDescendEnabled = descendEnabled;
    }

    /**
     * Ascending table of 27 heights in pixels, from 480 to 2268.
     */
    public static final int[] supportedHeights = new int[]{480, 540, 680, 720, 800, 880, 960, 1080, 1200, 1220, 1236, 1240, 1260, 1400, 1440, 1600, 1720, 1792, 1800, 1840, 1860, 1968, 2000, 2032, 2100, 2120, 2268};
    /**
     * Reducing the size is on by default; it is switched off only when the parsed config
     * explicitly says false.
     */
    public volatile boolean isDescendEnabled;
    /**
     * True once a positive reduced width is known, either loaded here or confirmed by a successful
     * restarted recording.
     */
    public volatile boolean isDescendApplied;
    public volatile int descendWidthPx;
    public volatile int descendHeightPx;
    /**
     * onStatusChanged needs this to be true before it saves a size, and clears it once it does.
     */
    public volatile boolean isRestarting;
    public Handler mainHandler;

    /**
     * Runs only while no width is known. A compatFlag of 0 or more means the config was already
     * read, and that value is reused. A missing model, empty config or any exception yields 0
     * without caching, so a later call queries again. Example: config {"M":720} on model M gives a
     * width of 720 and a height from getTargetPixel(720, screen width, screen height), and both
     * are stored as the super origin definition.
     */
    public final void initDefinition() {
        if (descendWidthPx <= 0) {
            UMDeviceCompatManager manager = UMDeviceCompatManager.getInstance();
            int definition;
            if (manager.compatFlag >= 0) {
                Logger.d("UMDeviceCompatManager", "getDeviceCompatDefinition() 已经处理过了; mDeviceCompatDefinition = " + manager.compatFlag);
                definition = manager.compatFlag;
            } else {
                Logger.d("UMDeviceCompatManager", "getDeviceCompatConfig() called; ");
                String deviceModel = Build.MODEL;
                if (!TextUtils.isEmpty(deviceModel)) {
                    try {
                        String config = GlobalSDK.getConfig("device_definition_config");
                        if (!TextUtils.isEmpty(config)) {
                            Logger.d("UMDeviceCompatManager", "getDeviceCompatDefinition() called; config: ".concat(config));
                            try {
                                JSONObject configData = new JSONObject(config);
                                // A model absent from the config gets 0, and that 0 is cached, so
                                // later calls return 0 without querying again.
                                manager.compatFlag = configData.optInt(deviceModel, 0);
                                Logger.d("UMDeviceCompatManager", "getDeviceCompatConfig() deviceModel: " + deviceModel + ", mDeviceCompatDefinition: " + manager.compatFlag + "; configData: " + configData);
                                definition = manager.compatFlag;
                            } catch (Throwable e) {
                                e.printStackTrace();
                                definition = 0;
                            }
                        } else {
                            definition = 0;
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                        definition = 0;
                    }
                } else {
                    definition = 0;
                }
            }
            // Assigned even when 0, so the constructor then falls back to the saved preferences.
            descendWidthPx = definition;
            Logger.d("ScrDefinitionCompatHelper", "init() sp没有数据，走下发UM的配置；mDescendWidthPx: " + descendWidthPx);
            // Height, the applied flag and the stored definition change only for a positive width;
            // 0 or below leaves them untouched.
            if (descendWidthPx > 0) {
                descendHeightPx = ScrSettingDataUtils.getTargetPixel(descendWidthPx, ScrUtils.getScreenWidth(), ScrUtils.getScreenHeight());
                isDescendApplied = true;
                ScrSettingDataUtils.updateSuperOriginDefinition(descendWidthPx, descendHeightPx);
            }
        }
    }

    @Override
    public final void onStatusChanged(ScrRecorderStatus status, long duration, File file, JSONObject jsonObject) {
        // All four conditions must hold. Example: ordinal 1 with reducing enabled after a restart
        // saves the size at a duration of 1500 ms but not at 800 ms. The saved pair is what the
        // constructor reads back when the remote config gives nothing.
        if (status.ordinal() == 1 && isDescendEnabled && isRestarting && duration > 1000) {
            Logger.i("ScrDefinitionCompatHelper", "restart之后，录制成功了，标记支持的屏幕分辨率");
            SharePrefHelper.getInstance2().putInt(descendWidthPx, "key_descend_record_width");
            SharePrefHelper.getInstance2().putInt(descendHeightPx, "key_descend_record_height");
            isRestarting = false;
            isDescendApplied = true;
            XBEventUtils.logDefinitionCompatDescend(descendWidthPx, ScrUtils.getScreenWidth(), ScrUtils.getScreenHeight(), "success");
        }
    }

    public static final class Singleton {
        public static final ScrDefinitionCompatHelper sInstance = new ScrDefinitionCompatHelper();
    }
}
