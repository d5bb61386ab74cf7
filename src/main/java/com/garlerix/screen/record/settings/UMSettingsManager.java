/*
 * Holds the raw "settings_config" string read by the feedback getter and by RedDotManager.
 * loadConfig caches the first non-empty value fetched through GlobalSDK. onPrivacyEvent fetches
 * again while the config is still empty and then reloads red-dot state. The static block
 * dereferences XBApplication.instance, so this class must not be loaded before that field is set.
 */
package com.garlerix.screen.record.settings;

import android.text.TextUtils;

import com.dream.era.common.utils.Logger;
import com.dream.era.global.api.GlobalSDK;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.app.XBApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class UMSettingsManager {

    public static final class Singleton {
        public static final UMSettingsManager instance = new UMSettingsManager();
        static {
            instance.config = instance.loadConfig();
        }
    }

    public static UMSettingsManager getInstance() {
        return Singleton.instance;
    }

    /**
     * 获取反馈QQ
     */
    public final String getFeedbackQQ() {
        // Returns the fallback string for an empty config, invalid JSON or a missing
        // feedback_qq_qun key.
        final String config = loadConfig();
        Logger.d("SettingsManager", "getFeedbackQQ() called; config : " + config);
        if (TextUtils.isEmpty(config)) {
            return "123456789";
        }
        try {
            final JSONObject jsonObject = new JSONObject(config);
            return jsonObject.optString("feedback_qq_qun", "123456789");
        } catch (JSONException e) {
            Logger.error("SettingsManager", e.getLocalizedMessage(), e);
        }
        return "123456789";
    }

    /**
     * 原始配置
     */
    public String config;

    /**
     * 获取配置项
     */
    public final String loadConfig() {
        if (TextUtils.isEmpty(config)) {
            config = GlobalSDK.getConfigValue("settings_config");
        }
        if (TextUtils.isEmpty(config)) {
            config = "";
        }
        return config;
    }

    /**
     * RedDotManager uses this as the fallback for absent JSON keys and passes it to its
     * stored-value reads.
     */
    public final static int defaultValue = 0;

    // 类加载时读取一次字符串资源
    static {
        XBApplication.instance.getString(R.string.invitation_code);
    }

    public final void onPrivacyEvent() {
        Logger.d("SettingsManager", "onPrivacyEvent() called");
        // Does nothing once config is non-empty, so red dots are reloaded only by the call that
        // first finds it empty.
        if (TextUtils.isEmpty(config)) {
            Logger.d("SettingsManager", "onPrivacyEvent() 统一隐私弹窗之后，重新取一边友盟配置参数");
            config = GlobalSDK.getConfigValue("settings_config");

            // 更新红点数据
            Logger.d("RedDotManager", "updateConfig() called;");
            RedDotManager.getInstance().loadRedDotData();
        }
    }

}
