package com.dream.era.global.cn.keep;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import com.dream.era.common.SharePrefHelper;
import com.dream.era.common.utils.Logger;
import com.dream.era.global.api.IGlobalSDKApi;
import com.dream.era.global.api.api.IAccountCardApi;
import com.dream.era.global.api.api.IBigRedPacketListener;
import com.dream.era.global.api.config.GlobalConfig;
import com.dream.era.global.api.config.IAppConfig;
import com.dream.era.global.cn.GlobalCnConfigManager;
import com.dream.era.global.cn.GlobalCnManager;
import com.dream.era.global.cn.feature.CouponManager;
import com.dream.era.global.cn.manager.AccountCardHolder;
import com.dream.era.global.cn.network.SettingsManager;
import com.dream.era.global.cn.ui.WXLoginActivity;
import com.dream.era.global.cn.vip.VipDataManager;

import org.json.JSONObject;

import java.util.Map;

/**
 * 国内版全局SDK的实现，由 DependManager 创建：会员、微信登录、远程配置、账户卡片、大红包
 */
public class GlobalSDKImpl implements IGlobalSDKApi {
    private static final String TAG = "GlobalSDKImpl";

    @Override
    public void preInit(Application application, String appKey) {
        Logger.d(TAG, "preInit() called; appKey = " + appKey);
        GlobalCnConfigManager.application = application;
    }

    /**
     * 同意隐私后初始化：保存宿主配置，拉取远程设置（会员信息和配置项）和vip套餐
     */
    @Override
    public void init(Application application, GlobalConfig config) {
        Logger.d(TAG, "init() called;");
        GlobalCnConfigManager.application = application;
        GlobalCnConfigManager.globalConfig = config;
        GlobalCnManager.INSTANCE.setSdkReady(true);
        SettingsManager.getInstance().fetchSettingsAsync(null);
        VipDataManager.getInstance();
    }

    /**
     * 配置项来自服务端下发的 settings 数据，对象类型的值以 json 字符串返回
     */
    @Override
    public String getConfigValue(String key) {
        String settingsJson = SettingsManager.getInstance().settingsJson;
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(settingsJson)) {
            return null;
        }
        try {
            Object value = new JSONObject(settingsJson).opt(key);
            return value == null || value == JSONObject.NULL ? null : value.toString();
        } catch (Throwable tr) {
            Logger.e(TAG, tr.getLocalizedMessage());
        }
        return null;
    }

    @Override
    public boolean isVip() {
        return SettingsManager.getInstance().isMember();
    }

    @Override
    public boolean isLogin() {
        return SettingsManager.getInstance().isLoggedIn();
    }

    @Override
    public void login(Context context, String enterFrom) {
        Logger.d(TAG, "login() called; enterFrom = " + enterFrom);
        Intent intent = new Intent(context, WXLoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void openVipPage(Context context, String enterFrom) {
        CouponManager.openVipActivity(context, enterFrom);
    }

    /**
     * 宿主配置了广告类型即有广告功能
     */
    @Override
    public boolean hasAdFeature() {
        IAppConfig appConfig = GlobalCnConfigManager.getAppConfig();
        return appConfig != null && !TextUtils.isEmpty(appConfig.getAdType());
    }

    @Override
    public IAccountCardApi getAccountCard() {
        return new AccountCardHolder();
    }

    @Override
    public boolean isBigRedPacketDialogShow() {
        return CouponManager.INSTANCE.isBigRedPacketShowing();
    }

    @Override
    public void tryShowBigRedPacketDialog(Context context, String enterFrom, IBigRedPacketListener listener) {
        CouponManager.INSTANCE.showBigRedPacket(context, enterFrom, listener);
    }

    /**
     * 没有接入统计SDK：统计事件和日志只写本地日志
     */
    @Override
    public void onKillProcess(Context context) {
        Logger.d(TAG, "onKillProcess() called;");
    }

    @Override
    public void onEventObject(Context context, String eventName, Map<String, Object> params) {
        Logger.d(TAG, "onEventObject() " + eventName + " " + params);
    }

    @Override
    public void generateCustomLog(String tag, String msg) {
        Logger.d(TAG, "generateCustomLog() " + tag + ": " + msg);
    }

    @Override
    public String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @Override
    public boolean isVipByDebug() {
        return SharePrefHelper.getInstance2().getBoolean("key_debug_force_vip", false);
    }

    @Override
    public void setForceVipByDebug(boolean forceVip) {
        SharePrefHelper.getInstance2().putBoolean("key_debug_force_vip", forceVip);
    }
}
