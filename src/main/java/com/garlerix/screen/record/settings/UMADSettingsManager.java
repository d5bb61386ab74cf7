/*
 * Holds the ad switch and the raw "ad_config" string. On the first getInstance, the Singleton
 * static block turns ads on and loads the config. It then turns ads off for three listed
 * distribution channels and for global channels. loadConfig caches the first non-empty config it
 * fetches.
 */
package com.garlerix.screen.record.settings;

import android.text.TextUtils;

import com.dream.era.common.utils.AppUtils;
import com.dream.era.common.utils.Logger;
import com.dream.era.global.api.GlobalSDK;

/**
 * 广告相关
 */
public class UMADSettingsManager {

    public static final class Singleton {
        public static final UMADSettingsManager instance = new UMADSettingsManager();
        static {
            // Must run before the channel check below, which may turn the switch back off.
            instance.adEnabled = true;
            instance.config = instance.loadConfig();

            // vivo、oppo、荣耀及 global 渠道默认关闭广告
            if ("update_vivo".equals(AppUtils.getChannel())
                    || "update_oppo".equals(AppUtils.getChannel())
                    || "update_rongyao".equals(AppUtils.getChannel())
                    || AppUtils.isGlobalChannel()) {
                Logger.d("UMADSettingsManager", "UMADSettingsManager() vivo或者 global渠道，默认广告开关为 false");
                instance.adEnabled = false;
            }

        }
    }

    public static UMADSettingsManager getInstance() {
        return Singleton.instance;
    }

    /**
     * 是否开启广告
     */
    public boolean adEnabled;

    /**
     * 原始配置
     */
    public String config;

    /**
     * 获取广告配置项
     */
    public final String loadConfig() {
        if (TextUtils.isEmpty(config)) {
            config = GlobalSDK.getConfigValue("ad_config");
            Logger.d("UMADSettingsManager", "getConfig() called; config : " + config);
        }
        if (TextUtils.isEmpty(config)) {
            config = "";
        }
        return config;
    }

}
