/*
 * Turns the remote settings configuration into per-card red-dot flags and a dot count for the
 * settings tab. loadRedDotData reads UMSettingsManager's config and takes its red_dot_config
 * object, or a built-in fallback. It compares each card's configured number with the int kept in
 * SharePrefHelper under the card's enum name, then fills redDotVisible and newDotCount and posts a
 * RedDotEvent on the default EventBus. hasRedDot answers from newDotCount, so it reflects only the
 * most recent load.
 */
package com.garlerix.screen.record.settings;

import android.text.TextUtils;

import com.dream.era.common.SharePrefHelper;
import com.dream.era.common.utils.Logger;
import com.garlerix.screen.record.event.RedDotEvent;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class RedDotManager {

    /**
     * Static and shared by all callers; each load writes all four ConfigEnum keys, true when the
     * configured number is greater than the stored one.
     */
    public static final HashMap<ConfigEnum, Boolean> redDotVisible = new HashMap<>();
    /**
     * Configured number per card from the last load; a key absent from the JSON becomes
     * defaultValue, which is 0.
     */
    public static final HashMap<ConfigEnum, Integer> configValues = new HashMap<>();
    public int newDotCount;

    /**
     * Null and every tab other than TAB_SETTINGS give false; TAB_SETTINGS is true when the last
     * load found at least one card with a dot.
     */
    public final boolean hasRedDot(TabNameEnum tabName) {
        if (null == tabName) {
            return false;
        }
        switch (tabName) {
            case TAB_MAIN:
                return false;
            case TAB_TOOLS:
                return false;
            case TAB_SETTINGS:
                return newDotCount > 0;
            default:
                return false;
        }
    }

    /**
     * The JVM creates the instance when Singleton is first initialized, so getInstance needs no
     * locking.
     */
    public static final class Singleton { public static final RedDotManager instance = new RedDotManager(); }
    public static RedDotManager getInstance() { return Singleton.instance; }

    /**
     * 获取红点数据，此数据由服务端控制
     */
    public final void loadRedDotData() {
        // loadConfig fetches again only while its cache is empty, so a call made after
        // UMSettingsManager.onPrivacyEvent can see a config that arrived late.
        String config = UMSettingsManager.getInstance().loadConfig();
        Logger.d("SettingsManager", "getRedDotData() called; config : " + config);

        // Starts as an empty object, so an empty config or a parse failure leaves every card at 0
        // with no dot shown.
        JSONObject jsonObject = new JSONObject();
        if (!TextUtils.isEmpty(config)) {
            try {
                final JSONObject object = new JSONObject(config);
                final JSONObject redDotObject = object.optJSONObject("red_dot_config");
                if (null != redDotObject && redDotObject.length() > 0) {
                    jsonObject = redDotObject;
                } else {
                    // Used when the config parses but red_dot_config is absent or empty: three
                    // cards get 1, and CFG_FINGER is left out, so it falls back to 0.
                    Logger.d("SettingsManager", "getRedDotData() 走兜底数据");
                    // 兜底配置
                    jsonObject = new JSONObject("{\"CFG_AUTO_STOP\":1,\"CFG_AUDIO_TYPE\":1,\"CFG_FLOAT_PERMISSION\":1}");
                }
            } catch (JSONException e) {
                Logger.error("SettingsManager", e.getLocalizedMessage(), e);
            }
        }

        if (null == jsonObject) {
            jsonObject = new JSONObject();
        }

        configValues.put(ConfigEnum.CFG_AUTO_STOP, jsonObject.optInt(ConfigEnum.CFG_AUTO_STOP.name(), UMSettingsManager.getInstance().defaultValue));
        configValues.put(ConfigEnum.CFG_AUDIO_TYPE, jsonObject.optInt(ConfigEnum.CFG_AUDIO_TYPE.name(), UMSettingsManager.getInstance().defaultValue));
        configValues.put(ConfigEnum.CFG_FLOAT_PERMISSION, jsonObject.optInt(ConfigEnum.CFG_FLOAT_PERMISSION.name(), UMSettingsManager.getInstance().defaultValue));
        configValues.put(ConfigEnum.CFG_FINGER, jsonObject.optInt(ConfigEnum.CFG_FINGER.name(), UMSettingsManager.getInstance().defaultValue));

        // 有红点的卡片数量
        newDotCount = 0;
        // Example: configured 1 and stored 0 gives 0 < 1, so the dot shows and the count rises;
        // once the stored value reaches 1, the same test fails and the dot hides.
        if (configValues.containsKey(ConfigEnum.CFG_AUTO_STOP) &&
                SharePrefHelper.getInstance2().getInt(UMSettingsManager.getInstance().defaultValue, ConfigEnum.CFG_AUTO_STOP.name()) < configValues.get(ConfigEnum.CFG_AUTO_STOP)) {
            redDotVisible.put(ConfigEnum.CFG_AUTO_STOP, true);
            newDotCount++;
        } else {
            redDotVisible.put(ConfigEnum.CFG_AUTO_STOP, false);
        }
        if (configValues.containsKey(ConfigEnum.CFG_AUDIO_TYPE) &&
                SharePrefHelper.getInstance2().getInt(UMSettingsManager.getInstance().defaultValue, ConfigEnum.CFG_AUDIO_TYPE.name()) < configValues.get(ConfigEnum.CFG_AUDIO_TYPE)) {
            redDotVisible.put(ConfigEnum.CFG_AUDIO_TYPE, true);
            newDotCount++;
        } else {
            redDotVisible.put(ConfigEnum.CFG_AUDIO_TYPE, false);
        }
        if (configValues.containsKey(ConfigEnum.CFG_FLOAT_PERMISSION) &&
                SharePrefHelper.getInstance2().getInt(UMSettingsManager.getInstance().defaultValue, ConfigEnum.CFG_FLOAT_PERMISSION.name()) < configValues.get(ConfigEnum.CFG_FLOAT_PERMISSION)) {
            redDotVisible.put(ConfigEnum.CFG_FLOAT_PERMISSION, true);
            newDotCount++;
        } else {
            redDotVisible.put(ConfigEnum.CFG_FLOAT_PERMISSION, false);
        }
        if (configValues.containsKey(ConfigEnum.CFG_FINGER) &&
                SharePrefHelper.getInstance2().getInt(UMSettingsManager.getInstance().defaultValue, ConfigEnum.CFG_FINGER.name()) < configValues.get(ConfigEnum.CFG_FINGER)) {
            redDotVisible.put(ConfigEnum.CFG_FINGER, true);
            newDotCount++;
        } else {
            redDotVisible.put(ConfigEnum.CFG_FINGER, false);
        }

        // 红点状态更新了，发送一个事件通知更新红点
        EventBus.getDefault().post(new RedDotEvent());
    }

}
