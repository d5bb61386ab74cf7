package com.dream.era.global.api;

import android.app.Application;
import android.content.Context;

import com.dream.era.global.api.api.IAccountCardApi;
import com.dream.era.global.api.api.IBigRedPacketListener;
import com.dream.era.global.api.config.GlobalConfig;

import java.util.Map;

/**
 * 描述: 全局SDK的接口，由 DependManager 加载实现类（VIP、账号、远程配置、统计）
 */
public interface IGlobalSDKApi {

    /**
     * 预初始化，在主进程 Application 创建时调用
     */
    void preInit(Application application, String appKey);

    /**
     * 同意隐私协议后初始化，传入宿主的配置
     */
    void init(Application application, GlobalConfig config);

    /**
     * 获取远程配置
     */
    String getConfigValue(String key);

    /**
     * 是否是vip
     */
    boolean isVip();

    /**
     * 是否已登录
     */
    boolean isLogin();

    /**
     * 打开登录页面
     */
    void login(Context context, String enterFrom);

    /**
     * 打开vip页面
     */
    void openVipPage(Context context, String enterFrom);

    /**
     * 是否有广告功能
     */
    boolean hasAdFeature();

    /**
     * 获取设置页的账户卡片
     */
    IAccountCardApi getAccountCard();

    /**
     * 大红包弹窗是否正在显示
     */
    boolean isBigRedPacketDialogShow();

    /**
     * 尝试显示大红包弹窗
     */
    void tryShowBigRedPacketDialog(Context context, String enterFrom, IBigRedPacketListener listener);

    /**
     * 进程将被杀死
     */
    void onKillProcess(Context context);

    /**
     * 事件上报
     */
    void onEventObject(Context context, String eventName, Map<String, Object> params);

    /**
     * 自定义日志
     */
    void generateCustomLog(String tag, String msg);

    /**
     * 获取设备id
     */
    String getDeviceId(Context context);

    /**
     * debug模式下是否强制vip
     */
    boolean isVipByDebug();

    void setForceVipByDebug(boolean forceVip);
}
