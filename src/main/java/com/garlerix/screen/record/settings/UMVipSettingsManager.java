/*
 * Reads VIP limits and switches from the "vip_config" string. loadConfig caches the first
 * non-empty value fetched through GlobalSDK. Each getter logs that string, parses it anew, and
 * uses a fixed fallback when it is empty, not valid JSON or missing the key.
 */
package com.garlerix.screen.record.settings;

import android.text.TextUtils;

import com.dream.era.common.utils.Logger;
import com.dream.era.global.api.GlobalSDK;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * VIP相关
 */
public class UMVipSettingsManager {

    public static final class Singleton {
        public static final UMVipSettingsManager instance = new UMVipSettingsManager();
        static {
            instance.config = instance.loadConfig();
        }
    }

    public static UMVipSettingsManager getInstance() {
        return Singleton.instance;
    }

    /**
     * 原始配置
     */
    public String config;

    /**
     * 获取VIP配置项
     */
    public final String loadConfig() {
        // Fetches again while the cache is null or empty, and stores "" instead of null.
        if (TextUtils.isEmpty(config)) {
            config = GlobalSDK.getConfigValue("vip_config");
        }
        if (TextUtils.isEmpty(config)) {
            config = "";
        }
        return config;
    }

    public final int getCropRecordCount() {
        // Fallback is 3: {"crop_record_count":5} gives 5, while {} or an unparsable string gives
        // 3.
        final String config = loadConfig();
        Logger.d("UMVipSettingsManager", "getCropRecordCount() called; config : " + config);
        if (TextUtils.isEmpty(config)) {
            return 3;
        }
        try {
            final JSONObject jsonObject = new JSONObject(config);
            return jsonObject.optInt("crop_record_count", 3);
        } catch (JSONException e) {
            Logger.error("UMVipSettingsManager", e.getLocalizedMessage(), e);
        }
        return 3;
    }

    public final boolean isEnableDefinitionSettings() {
        // False unless valid JSON sets enable_definition_settings_vip to true.
        final String config = loadConfig();
        Logger.d("UMVipSettingsManager", "isEnableDefinitionSettings() called; config : " + config);
        if (TextUtils.isEmpty(config)) {
            return false;
        }
        try {
            final JSONObject jsonObject = new JSONObject(config);
            return jsonObject.optBoolean("enable_definition_settings_vip", false);
        } catch (JSONException e) {
            Logger.error("UMVipSettingsManager", e.getLocalizedMessage(), e);
        }
        return false;
    }

    public final boolean isEnableHidePreVideoDialog() {
        // False unless valid JSON sets enable_hide_pre_video_dialog_vip to true.
        final String config = loadConfig();
        Logger.d("UMVipSettingsManager", "isEnableHidePreVideoDialog() called; config : " + config);
        if (TextUtils.isEmpty(config)) {
            return false;
        }
        try {
            final JSONObject jsonObject = new JSONObject(config);
            return jsonObject.optBoolean("enable_hide_pre_video_dialog_vip", false);
        } catch (JSONException e) {
            Logger.error("UMVipSettingsManager", e.getLocalizedMessage(), e);
        }
        return false;
    }

}
