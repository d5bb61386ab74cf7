/*
 * Exposes a lazily created singleton that wraps the WeChat Open SDK API for login and payment. On
 * creation it restores the saved token, creates and registers the API with the configured channel
 * code, and registers again whenever the refresh broadcast arrives. As a login listener, it logs
 * each callback and forwards it to the optional loginListener. A client-confirmed code triggers a
 * server token exchange off the main thread. logout clears the token and cached settings, then
 * posts an update event; pay turns an order into a payment request.
 */
package com.garlerix.screen.record.wxapi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.dream.era.common.SharePrefHelper;
import com.dream.era.common.thread.ThreadPlus;
import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.global.api.event.UpdateSettingsEvent;
import com.dream.era.global.api.model.WXOrderBean;
import com.dream.era.global.cn.GlobalCnConfigManager;
import com.dream.era.global.cn.network.NetWorKManager;
import com.dream.era.global.cn.network.SettingsManager;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class WeiXinManager implements IWXLoginListener {
    /**
     * Static, and set by pay to the latest order's trade number; it stays null until the first
     * pay.
     */
    public static String outTradeNo = null;                    //订单号

    public IWXAPI wxApi;
    public String wxToken;
    public IWXLoginListener loginListener;

    public static WeiXinManager getInstance() {
        // The holder class creates INSTANCE on the first getInstance call, and JVM class
        // initialization makes that creation happen once.
        return Singleton.INSTANCE;
    }

    public static final class Singleton {
        public static final WeiXinManager INSTANCE = init();

        private static WeiXinManager init() {
            WeiXinManager manager = new WeiXinManager();
            // The token is empty when none was saved.
            manager.wxToken = SharePrefHelper.getInstance2().getString("key_weixin_token", "");
            Context context = GlobalCnConfigManager.application;
            // The channel code is passed as the SDK app id, falling back to an empty string when
            // the config or code is null; true enables signature checking.
            manager.wxApi = WXAPIFactory.createWXAPI(context,
                GlobalCnConfigManager.globalConfig == null || GlobalCnConfigManager.globalConfig.channelCode == null ? "" : GlobalCnConfigManager.globalConfig.channelCode, true);
            // 将该app注册到微信
            manager.wxApi.registerApp(GlobalCnConfigManager.globalConfig == null || GlobalCnConfigManager.globalConfig.channelCode == null ? "" : GlobalCnConfigManager.globalConfig.channelCode);
            // The receiver is exported so the WeChat client, a separate app, can deliver the
            // refresh broadcast; each arrival reads the channel code again at that moment.
            ContextCompat.registerReceiver(context, new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // 将该app注册到微信
                    manager.wxApi.registerApp(GlobalCnConfigManager.globalConfig == null || GlobalCnConfigManager.globalConfig.channelCode == null ? "" : GlobalCnConfigManager.globalConfig.channelCode);
                }
            }, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"), ContextCompat.RECEIVER_EXPORTED);
            return manager;
        }
    }

    @Override
    public final void onSuccess(String code) {
        Logger.d("WeiXinManager", "onSuccess() 登录成功；code = " + code);
        // loginListener may be null; every callback then only logs.
        if (loginListener != null) loginListener.onSuccess(code);
    }

    @Override
    public final void onError(String msg) {
        Logger.d("WeiXinManager", "onError() 登录异常；msg = " + msg);
        if (loginListener != null) loginListener.onError(msg);
    }

    @Override
    public final void onCancel() {
        Logger.d("WeiXinManager", "onCancel() 用户取消登录");
        if (loginListener != null) loginListener.onCancel();
    }

    @Override
    public final void onAuthCancel() {
        Logger.d("WeiXinManager", "onCancel() 用户取消授权");
        if (loginListener != null) loginListener.onAuthCancel();
    }

    @Override
    public final void onWXClientSuccess2(String code) {
        Logger.d("WeiXinManager", "onWXClientSuccess() 微信客户端确认登录成功，code = " + code);
        if (loginListener != null) loginListener.onWXClientSuccess2(code);
        // The listener hears of the client success first; the blocking server exchange then moves
        // to ThreadPlus when on the main thread, so onSuccess or onError fire from that worker.
        if (UIUtils.isMainThread()) {
            ThreadPlus.submit(new Runnable() {
                @Override
                public void run() {
                    loginWithServer(code);
                }
            });
        } else {
            loginWithServer(code);
        }
    }

    public final void loginWithServer(String code) {
        Logger.d("WeiXinManager", "doServerWXLogin() called; 进行登录，code = " + code);
        try {
            String bodyStr = NetWorKManager.fetchToken(code);
            JSONObject body;
            // Success needs a non-empty body, "success" true, a data object and a non-empty token;
            // for example, {"success":true,"data":{"token":"t"}} saves "t" and calls onSuccess,
            // and any other shape falls through to onError.
            if (!TextUtils.isEmpty(bodyStr) && (body = new JSONObject(bodyStr)).optBoolean("success", false)) {
                JSONObject data = body.optJSONObject("data");
                if (data != null) {
                    String token = data.optString("token", "");
                    if (!TextUtils.isEmpty(token)) {        //登录成功
                        updateWXToken2(token);
                        onSuccess(code);
                        return;
                    }
                }
            }
            Logger.error("WeiXinManager", "登录失败，异常");
            onError("等录异常，返回结果异常");
        } catch (Throwable tr) {
            Logger.error("WeiXinManager", tr.getLocalizedMessage());
            onError("登录异常了，tr = " + tr.getLocalizedMessage());
        }
    }

    public final void updateWXToken2(String latestToken) {
        // Equality is checked before the trailing CRLF is stripped, so a token equal to the stored
        // one plus "\r\n" still passes and is saved stripped; only one CRLF is removed.
        if (!TextUtils.isEmpty(latestToken) && !latestToken.equals(wxToken)) {
            Logger.d("WeiXinManager", "updateWXToken() token发生变化，更新");
            if (latestToken.endsWith("\r\n")) {
                Logger.d("WeiXinManager", "去掉结尾的符号");
                latestToken = latestToken.substring(0, latestToken.length() - 2);
            }
            wxToken = latestToken;
            SharePrefHelper.getInstance2().putString("key_weixin_token", wxToken);
            Logger.d("WeiXinManager", "updateWXToken() token更新了，需要更新会员settings");
            // Starts an asynchronous settings fetch with no callback after the new token is
            // persisted.
            SettingsManager.getInstance().fetchSettingsAsync(null);
        }
    }

    public final void logout() {
        // Clears the in-memory and stored token and the cached settings before posting the event,
        // so subscribers see the cleared state.
        wxToken = "";
        SharePrefHelper.getInstance2().putString("key_weixin_token", wxToken);
        SettingsManager settingsManager = SettingsManager.getInstance();
        settingsManager.settings = null;
        settingsManager.settingsJson = "";
        SharePrefHelper.getInstance2().putString("key_settings_data", "");
        EventBus.getDefault().post(new UpdateSettingsEvent());
    }

    public final void pay(WXOrderBean orderBean) {
        PayReq request = new PayReq();
        // orderBean must be non-null; its fields are copied one-to-one into the SDK request.
        request.appId = orderBean.mAppId;
        request.partnerId = orderBean.mPartnerId;
        request.prepayId = orderBean.mPrepayId;
        request.packageValue = orderBean.mPackage;
        request.nonceStr = orderBean.mNonceStr;
        request.timeStamp = orderBean.mTimeStamp;
        request.sign = orderBean.mSign;
        // The chained assignment stores the trade number both in the request's extData and in the
        // static field.
        outTradeNo = request.extData = orderBean.mOutTradeNo;
        wxApi.sendReq(request);
    }

}
