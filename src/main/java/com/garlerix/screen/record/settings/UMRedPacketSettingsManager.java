/*
 * Reads settings for a red-packet dialog from the "red_packet_config" string. loadConfig caches
 * the first non-empty value fetched through GlobalSDK. Each getter parses that string anew and
 * uses its own fallback when the string is empty, is not valid JSON or lacks the key.
 */
package com.garlerix.screen.record.settings;

import android.text.TextUtils;

import com.dream.era.common.utils.Logger;
import com.dream.era.global.api.GlobalSDK;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 红包弹窗相关
 */
public class UMRedPacketSettingsManager {

    public static final class Singleton {
        public static final UMRedPacketSettingsManager instance = new UMRedPacketSettingsManager();
        static {
            instance.config = instance.loadConfig();
        }
    }

    public static UMRedPacketSettingsManager getInstance() {
        return Singleton.instance;
    }

    /**
     * 原始配置
     */
    public String config;

    /**
     * 获取红包配置项
     */
    public final String loadConfig() {
        // An empty or null result is fetched again on the next call and stored as "", so callers
        // never get null.
        if (TextUtils.isEmpty(config)) {
            config = GlobalSDK.getConfigValue("red_packet_config");
        }
        if (TextUtils.isEmpty(config)) {
            config = "";
        }
        return config;
    }

    /**
     * 获取配置的间隔时间
     *
     * @return 毫秒
     */
    public final long getRedPacketIntervalTime() {
        // Gives 0 ms for an empty config, invalid JSON or a missing show_interval_ms; any number
        // present is returned as it is.
        final String config = loadConfig();
        Logger.d("UMRedPacketSettingsManager", "getRedPacketIntervalTime() called; config : " + config);
        if (TextUtils.isEmpty(config)) {
            return 0;
        }
        try {
            final JSONObject jsonObject = new JSONObject(config);
            return jsonObject.optLong("show_interval_ms", 0);
        } catch (JSONException e) {
            Logger.error("UMRedPacketSettingsManager", e.getLocalizedMessage(), e);
        }
        return 0;
    }

    /**
     * Defaults to true: the dialog stays enabled unless valid JSON sets enable_red_packet_dialog
     * to false.
     */
    public final boolean isEnableRedPacketDialog() {
        final String config = loadConfig();
        Logger.d("UMRedPacketSettingsManager", "isEnableRedPacketDialog() called; config : " + config);
        if (TextUtils.isEmpty(config)) {
            return true;
        }
        try {
            final JSONObject jsonObject = new JSONObject(config);
            return jsonObject.optBoolean("enable_red_packet_dialog", true);
        } catch (JSONException e) {
            Logger.error("UMRedPacketSettingsManager", e.getLocalizedMessage(), e);
        }
        return true;
    }

}
