/*
 * Decides whether ads may show, globally and per feature, from the JSON string
 * UMADSettingsManager.loadConfig returns; the string is loaded and parsed again on every call.
 * isAdAllowed is the common gate, and every feature switch returns false when it refuses. Each
 * feature switch then reads one boolean key in one of two styles. Splash, tools and video list
 * fall back to settingsManager.adEnabled when the config is empty, invalid or lacks the key.
 * Compress, edit, save, watermark, batch and preview fall back to false instead.
 */
package com.garlerix.screen.record.ad;

import android.text.TextUtils;

import com.dream.era.common.SharePrefHelper;
import com.dream.era.common.utils.AppUtils;
import com.dream.era.common.utils.Logger;
import com.dream.era.global.api.GlobalSDK;
import com.garlerix.screen.record.settings.UMADSettingsManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告开关判断工具类
 */
public class ADManager {

    /**
     * Global ad switch. settingsManager.adEnabled is the result whenever the config is empty, the
     * JSON is invalid, or enable_ad is absent.
     */
    public static boolean isEnableAd() {
        // Example: config {"enable_ad":true} returns true even when adEnabled is false. An empty
        // config, {}, or text that is not JSON returns adEnabled.
        UMADSettingsManager settingsManager = UMADSettingsManager.getInstance();
        String loadConfig = settingsManager.loadConfig();
        String TAG = "UMADSettingsManager";
        Logger.d(TAG, "isEnableAD() called; config : " + loadConfig);
        boolean skipParse = TextUtils.isEmpty(loadConfig);
        boolean enabled = settingsManager.adEnabled;
        if (skipParse) {
            return enabled;
        }
        try {
            // optBoolean returns the fallback when the key is absent or its value does not convert
            // to a boolean.
            return new JSONObject(loadConfig).optBoolean("enable_ad", enabled);
        } catch (JSONException e) {
            Logger.logErrorWithThrowable(TAG, e.getLocalizedMessage(), e);
            return enabled;
        }
    }

    /**
     * Common gate for every feature switch. Off the isHuaWeiChannel() channel, a 32-bit process is
     * refused before any config is read. Otherwise release builds allow ads only for users who are
     * not isVipUser() and only while isEnableAd is true. Debug builds add two more refusals: the
     * debug_forbid_ad preference and trial users.
     */
    public static boolean isAdAllowed() {
        if (!AppUtils.isHuaWeiChannel() && !android.os.Process.is64Bit()) {
            Logger.d("ADManager", "isEnableAD() 当前设备不支持64位ABI，禁用穿山甲广告");
            return false;
        } else if (!AppUtils.isDebugMode()) {
            return (GlobalSDK.isVipUser() || !isEnableAd()) ? false : true;
        } else {
            // The preference defaults to false, so until it is switched on, debug builds refuse
            // only by VIP status, the global switch or trial status.
            if (SharePrefHelper.getInstance2().getBoolean("debug_forbid_ad", Boolean.valueOf(false))) {
                Logger.d("ADManager", "isEnableAD() debug模式，关于我们里面设置了禁用广告，返回false，不能使用广告");
                return false;
            } else if (GlobalSDK.isVipUser() || !isEnableAd() || AppUtils.isTrialUser()) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * 压缩视频的广告开关
     */
    public static boolean isCompressVideoAdEnable2() {
        // True only when the gate passes and enable_ad_compress_video is true. An empty config, a
        // missing key or invalid JSON all give false, unlike the adEnabled fallback that
        // isEnableAd uses.
        boolean result = false;
        if (!isAdAllowed()) {
            return false;
        }

        //广告配置，默认false
        String loadConfig = UMADSettingsManager.getInstance().loadConfig();
        String tag = "UMADSettingsManager";
        Logger.d(tag, "isCompressVideoAdEnable() called; config : " + loadConfig);
        // The config is read again here, after isAdAllowed may already have read it through
        // isEnableAd, so both reads see the settings as they are at call time.
        boolean skipParse = TextUtils.isEmpty(loadConfig);

        if (skipParse) {
            return false;
        }
        try {
            if (new JSONObject(loadConfig).optBoolean("enable_ad_compress_video", false)) {
                result = true;
            }
            return result;
        } catch (JSONException e) {
            Logger.logErrorWithThrowable(tag, e.getLocalizedMessage(), e);
            return false;
        }
    }

    /**
     * 开关控制广告
     */
    public static boolean isEditVideoAdEnable2() {
        // Same shape as the compress switch, with the key enable_ad_video_edit: true only when the
        // gate passes and that key is true.
        boolean result = false;
        if (!isAdAllowed()) {
            return false;
        }

        //广告配置，默认false
        String loadConfig = UMADSettingsManager.getInstance().loadConfig();
        String tag = "UMADSettingsManager";
        Logger.d(tag, "isEditVideoAdEnable() called; config : " + loadConfig);
        boolean skipParse = TextUtils.isEmpty(loadConfig);

        if (skipParse) {
            return false;
        }
        try {    //开关控制
            if (new JSONObject(loadConfig).optBoolean("enable_ad_video_edit", false)) {
                result = true;
            }
            return result;
        } catch (JSONException e) {
            Logger.logErrorWithThrowable(tag, e.getLocalizedMessage(), e);
            return false;
        }
    }

    /**
     * Gate first, then enable_ad_video_list with adEnabled as the fallback. Example: config
     * {"enable_ad":true} without this key and adEnabled false passes the gate but returns false
     * here.
     */
    public static boolean isEnableAdVideoList() {
        if (!isAdAllowed()) {
            return false;
        }
        boolean enabled;
        UMADSettingsManager settingsManager = UMADSettingsManager.getInstance();
        String loadConfig = settingsManager.loadConfig();
        String TAG = "UMADSettingsManager";

        Logger.d(TAG, "isEnableVideoList() called; config : " + loadConfig);

        boolean skipParse = TextUtils.isEmpty(loadConfig);
        enabled = settingsManager.adEnabled;    //默认值，设置前

        if (skipParse) {
            return enabled;
        }
        try {    //开关控制
            return new JSONObject(loadConfig).optBoolean("enable_ad_video_list", enabled);
        } catch (JSONException e) {
            Logger.logErrorWithThrowable(TAG, e.getLocalizedMessage(), e);
            return enabled;
        }
    }

    /**
     * 开关控制广告
     */
    public static boolean isSaveVideoAdEnable2() {
        // Key enable_ad_save_video, which is false by default in every failure case.
        boolean result = false;
        if (!isAdAllowed()) {
            return false;
        }

        //广告配置，默认false
        String loadConfig = UMADSettingsManager.getInstance().loadConfig();
        String tag = "UMADSettingsManager";
        Logger.d(tag, "isSaveVideoAdEnable() called; config : " + loadConfig);
        boolean skipParse = TextUtils.isEmpty(loadConfig);

        if (skipParse) {
            return false;
        }
        try {    //开关控制
            if (new JSONObject(loadConfig).optBoolean("enable_ad_save_video", false)) {
                result = true;
            }
            return result;
        } catch (JSONException e) {
            Logger.logErrorWithThrowable(tag, e.getLocalizedMessage(), e);
            return false;
        }
    }

    /**
     * Key enable_ad_for_splash with the adEnabled fallback, the same shape as the video-list
     * switch.
     */
    public static boolean isEnableAdForSplash() {
        if (!isAdAllowed()) {
            return false;
        }
        boolean enabled;
        UMADSettingsManager settingsManager = UMADSettingsManager.getInstance();
        String loadConfig = settingsManager.loadConfig();
        String TAG = "UMADSettingsManager";
        Logger.d(TAG, "isEnableADForSplash() called; config : " + loadConfig);
        boolean skipParse = TextUtils.isEmpty(loadConfig);
        enabled = settingsManager.adEnabled;    //默认值，设置前
        if (skipParse) {
            return enabled;
        }
        try {    //开关控制
            return new JSONObject(loadConfig).optBoolean("enable_ad_for_splash", enabled);
        } catch (JSONException e) {
            Logger.logErrorWithThrowable(TAG, e.getLocalizedMessage(), e);
            return enabled;
        }
    }

    /**
     * Key enable_ad_for_tools. An empty config returns adEnabled directly without parsing.
     */
    public static boolean isEnableAdForTools() {
        if (!isAdAllowed()) {
            return false;
        }
        boolean enabled;
        UMADSettingsManager settingsManager = UMADSettingsManager.getInstance();
        String loadConfig = settingsManager.loadConfig();
        String TAG = "UMADSettingsManager";
        String prefix = "isEnableADForTools() called; config : ";
        Logger.d(TAG, prefix + loadConfig);
        boolean skipParse = TextUtils.isEmpty(loadConfig);
        enabled = settingsManager.adEnabled;    //广告是否开启
        if (skipParse) {
            return enabled;    //广告是否开启
        }
        try {
            return new JSONObject(loadConfig).optBoolean("enable_ad_for_tools", enabled);    //开关广告
        } catch (JSONException e) {
            Logger.logErrorWithThrowable(TAG, e.getLocalizedMessage(), e);
            return enabled;    //广告是否开启
        }
    }

    /**
     * 开关控制广告
     */
    public static boolean isWatermarkCustomAdEnable2() {
        // Key enable_ad_watermark_custom; defaults to false.
        boolean result = false;
        if (!isAdAllowed()) {
            return false;
        }

        //广告配置，默认false
        String loadConfig = UMADSettingsManager.getInstance().loadConfig();
        String tag = "UMADSettingsManager";
        Logger.d(tag, "isWatermarkCustomAdEnable() called; config : " + loadConfig);
        boolean skipParse = TextUtils.isEmpty(loadConfig);
        if (skipParse) {
            return false;
        }
        try {    //开关控制
            if (new JSONObject(loadConfig).optBoolean("enable_ad_watermark_custom", false)) {
                result = true;
            }
            return result;
        } catch (JSONException e) {
            Logger.logErrorWithThrowable(tag, e.getLocalizedMessage(), e);
            return false;
        }
    }

    /**
     * 开关控制广告
     */
    public static boolean isWatermarkRemoveAdEnable2() {
        // Key enable_ad_watermark_remove. It is separate from the custom-watermark key, so each
        // can be switched on its own.
        boolean result = false;
        if (!isAdAllowed()) {
            return false;
        }

        //广告配置，默认false
        String loadConfig = UMADSettingsManager.getInstance().loadConfig();
        String tag = "UMADSettingsManager";
        Logger.d(tag, "isWatermarkRemoveAdEnable() called; config : " + loadConfig);
        boolean skipParse = TextUtils.isEmpty(loadConfig);
        if (skipParse) {
            return false;
        }
        try {    //开关控制
            if (new JSONObject(loadConfig).optBoolean("enable_ad_watermark_remove", false)) {
                result = true;
            }
            return result;
        } catch (JSONException e) {
            Logger.logErrorWithThrowable(tag, e.getLocalizedMessage(), e);
            return false;
        }
    }

    /**
     * Key enable_ad_batch_save_video. Returns false when the gate refuses, when the config is
     * empty or invalid, or when the key is absent.
     */
    public static boolean isBatchSaveVideoAdEnable2() {
        boolean result = false;
        if (!isAdAllowed()) {
            return false;
        }

        //广告配置，默认false
        String loadConfig = UMADSettingsManager.getInstance().loadConfig();
        String tag = "UMADSettingsManager";
        Logger.d(tag, "isBatchSaveVideoAdEnable() called; config : " + loadConfig);
        boolean skipParse = TextUtils.isEmpty(loadConfig);
        if (skipParse) {
            return false;
        }
        try {    //开关控制
            if (new JSONObject(loadConfig).optBoolean("enable_ad_batch_save_video", false)) {
                result = true;
            }
            return result;
        } catch (JSONException e) {
            Logger.logErrorWithThrowable(tag, e.getLocalizedMessage(), e);
            return false;
        }
    }

    /**
     * Key enable_ad_batch_delete_video, with the same false-by-default rules as batch save.
     */
    public static boolean isBatchDeleteVideoAdEnable2() {
        boolean result = false;
        if (!isAdAllowed()) {
            return false;
        }
        //广告配置，默认false
        String loadConfig = UMADSettingsManager.getInstance().loadConfig();
        String tag = "UMADSettingsManager";
        Logger.d(tag, "isBatchDeleteVideoAdEnable() called; config : " + loadConfig);
        boolean skipParse = TextUtils.isEmpty(loadConfig);
        if (skipParse) {
            return false;
        }
        try {    //开关控制
            if (new JSONObject(loadConfig).optBoolean("enable_ad_batch_delete_video", false)) {
                result = true;
            }
            return result;
        } catch (JSONException e) {
            Logger.logErrorWithThrowable(tag, e.getLocalizedMessage(), e);
            return false;
        }
    }

    /**
     * 预览页广告开关
     */
    public static boolean isEnableAdForPreview() {
        // Key enable_ad_for_preview. Example: config {"enable_ad_for_preview":true} gives true
        // once the gate passes, while an empty config gives false.
        boolean result = false;
        if (!isAdAllowed()) {
            return false;
        }

        //广告配置，默认false
        String loadConfig = UMADSettingsManager.getInstance().loadConfig();
        String tag = "UMADSettingsManager";
        Logger.d(tag, "isEnableADForPreview() called; config : " + loadConfig);
        boolean skipParse = TextUtils.isEmpty(loadConfig);

        if (skipParse) {
            return false;
        }
        try {    //开关控制
            if (new JSONObject(loadConfig).optBoolean("enable_ad_for_preview", false)) {
                result = true;
            }
            return result;
        } catch (JSONException e) {
            Logger.logErrorWithThrowable(tag, e.getLocalizedMessage(), e);
            return false;
        }
    }

    /**
     * Empty nested class; every member of ADManager is static.
     */
    public static final class Singleton {
    }
}
