package com.garlerix.screen.record.app;

import android.app.Application;

import com.dream.era.ad.api.api.IDreamAdSDKApi;
import com.dream.era.ad.api.config.DreamAdConfig;
import com.dream.era.ad.api.config.IAppConfig;
import com.dream.era.common.utils.AppUtils;
import com.dream.era.common.utils.Logger;
import com.dream.era.global.api.IGlobalSDKApi;
import com.dream.era.global.api.config.GlobalConfig;
import com.dream.era.global.api.manager.DependManager;
import com.garlerix.screen.record.R;
import com.garlerix.screen.record.ad.manager.PreviewAdManager;
import com.garlerix.screen.record.global.GlobalAppConfig;
import com.garlerix.screen.record.utils.VideoDataUtils;

/**
 * The start-up of the modules that may run only once the user agreed to the privacy policy:
 * XBApplication calls init2 at start when consent is stored, and the splash screen when the user
 * agrees.
 */
public class ContextManager {

    private static final String TAG = "ContextManager";
    private static boolean initialized;

    public static synchronized void init2(Application app) {
        if (initialized) {
            Logger.d(TAG, "init2() 已经初始化过了，return");
            return;
        }
        initialized = true;
        long start = System.currentTimeMillis();

        // 会员、账号、在线配置
        IGlobalSDKApi globalApi = DependManager.getGlobalSdkApi();
        if (globalApi != null) {
            GlobalConfig config = new GlobalConfig.Builder().getConfig();
            config.appConfig = new GlobalAppConfig();
            config.channelCode = "YOUR_WECHAT_APP_ID";
            config.appName = app.getString(R.string.app_name);
            globalApi.init(app, config);
        }

        // 广告
        com.dream.era.ad.api.manager.DependManager.channel = AppUtils.getChannel();
        IDreamAdSDKApi adApi = com.dream.era.ad.api.manager.DependManager.getSdkImpl();
        if (adApi != null) {
            DreamAdConfig adConfig = new DreamAdConfig();
            adConfig.setAppId("YOUR_AD_APP_ID");
            adConfig.setDebug(AppUtils.isDebug());
            adConfig.setAppConfig(new IAppConfig() {
                @Override
                public String getAppName() {
                    return AppUtils.getAppName();
                }
            });
            adApi.init(app, adConfig);
        }
        PreviewAdManager.getInstance();

        // 预取视频列表，首页第一次显示时直接使用
        VideoDataUtils.preloadVideoList(app);

        Logger.d(TAG, "init2() 初始化完成，耗时：" + (System.currentTimeMillis() - start));
    }
}
