/*
 * Serves one remote switch, whether a watermark is shown by default, from the "safe_params" config
 * string. loadConfig caches the first non-empty value fetched through GlobalSDK and returns ""
 * until then; isWatermarkDefaultShowEnable parses that string on every call.
 */
package com.garlerix.screen.record.settings;

import android.text.TextUtils;

import com.dream.era.common.utils.Logger;
import com.dream.era.global.api.GlobalSDK;

import org.json.JSONException;
import org.json.JSONObject;

public class SafeParamsHelper {

    public static final class Singleton {
        public static final SafeParamsHelper instance = new SafeParamsHelper();
        static {
            instance.config = instance.loadConfig();
        }
    }

    public static SafeParamsHelper getInstance() {
        return Singleton.instance;
    }

    public String config;

    /**
     * 获取配置项
     */
    public final String loadConfig() {
        // Fetches again only while the cache is null or empty, so a value that arrives later is
        // still picked up; an empty result is stored as "", never null.
        if (TextUtils.isEmpty(config)) {
            config = GlobalSDK.getConfigValue("safe_params");
        }
        if (TextUtils.isEmpty(config)) {
            config = "";
        }
        return config;
    }

    /**
     * 是否默认显示水印
     */
    public final boolean isWatermarkDefaultShowEnable() {
        // Gives false for an empty config, invalid JSON or a missing key.
        final String config = loadConfig();
        Logger.d("SafeParamsHelper", "isWatermarkDefaultShowEnable() called; config : " + config);
        if (TextUtils.isEmpty(config)) {
            return false;
        }
        try {
            final JSONObject jsonObject = new JSONObject(config);
            return jsonObject.optBoolean("watermark_default_show_enable", false);
        } catch (JSONException e) {
            Logger.error("SafeParamsHelper", e.getLocalizedMessage(), e);
        }
        return false;
    }


}
