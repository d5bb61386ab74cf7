/*
 * Holds the member's settings data and keeps it in step with the server. The constructor restores
 * the last cached JSON from shared preferences. fetchSettings asks for member info by token; if
 * the data has changed, it caches and reparses it, then notifies the listener and posts
 * UpdateSettingsEvent. isMember and isLoggedIn answer from the in-memory SettingsData.
 * fetchSettingsAsync stores the listener and moves the blocking fetch off the main thread.
 */
package com.dream.era.global.cn.network;

import android.text.TextUtils;

import com.dream.era.common.SharePrefHelper;
import com.dream.era.common.thread.ThreadPlus;
import com.dream.era.common.utils.AppUtils;
import com.dream.era.common.utils.Logger;
import com.dream.era.common.utils.UIUtils;
import com.dream.era.global.api.api.ISettingsListener;
import com.dream.era.global.api.event.UpdateSettingsEvent;
import com.dream.era.global.api.model.SettingsData;
import com.dream.era.global.cn.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garlerix.screen.record.wxapi.WeiXinManager;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class SettingsManager {

    /**
     * Holder class: the JVM creates the instance once, the first time Singleton is accessed.
     */
    public static final class Singleton {
        public static final SettingsManager instance = new SettingsManager();
    }

    public static SettingsManager getInstance() {
        return Singleton.instance;
    }

    /**
     * Raw JSON of the last accepted data; new responses are compared against it to skip unchanged
     * updates.
     */
    public String settingsJson;
    /**
     * Parsed form of settingsJson; it stays null until a cached or fetched parse succeeds.
     */
    public SettingsData settings;

    // 接口返回的监听器
    public ISettingsListener listener;

    public boolean isMember() {
        if (AppUtils.isDebug()) {
            // 只在debug模式下有效，用于强制vip
            boolean debugForceVip = SharePrefHelper.getInstance2().getBoolean("key_debug_force_vip", false);
            if (debugForceVip) {
                Logger.d("SettingsManager", "debug模式，且开启强制vip, return true");
                return true;
            }
        }
        // Outside the debug override, membership follows mBeMember, and is false when no settings
        // are loaded.
        return settings != null && settings.mBeMember;
    }

    // 有token且已有settings数据即视为已登录
    public boolean isLoggedIn() {
        return !TextUtils.isEmpty(WeiXinManager.getInstance().wxToken) && settings != null;
    }

    public SettingsManager() {

        // 从sp中读取缓存的settings数据
        settingsJson = SharePrefHelper.getInstance2().getString("key_settings_data", "");
        if (!TextUtils.isEmpty(settingsJson)) {
            try {
                // A malformed cache leaves settings null; the error is only logged, so
                // construction does not fail.
                settings = new Gson().fromJson(settingsJson, SettingsData.class);
                Logger.d("SettingsManager", "SettingsManager() 使用缓存数据成功");
            } catch (Throwable tr) {
                Logger.d("SettingsManager", tr.getLocalizedMessage());
            }
        }
    }

    public void fetchSettings() {

        // Runs synchronously on the caller's thread; any Throwable, including network and JSON
        // errors, is caught and reported to the listener as 701.
        try {
            ApiService apiService = RetrofitClient.Singleton.instance.retrofit.create(ApiService.class);
            Call<JsonObject> call = apiService.getMemberByToken(WeiXinManager.getInstance().wxToken);
            Response<JsonObject> response = call.execute();
            JsonObject jsonObject = response.body();
            // Non-2xx responses have a null body, so they end up in the 700 branch below.
            String response_string = jsonObject != null ? jsonObject.toString() : "";

            if (!TextUtils.isEmpty(response_string)) {
                JSONObject json_object = new JSONObject(response_string);
                // A missing or non-boolean success field counts as failure.
                boolean success = json_object.optBoolean("success", false);
                if (success) {
                    // optString turns a nested data object into its JSON text, which is what gets
                    // cached and parsed; a missing key gives an empty string.
                    String data = json_object.optString("data");
                    // Unchanged data skips the write and reparse, but the listener and the event
                    // below still fire on every success.
                    if (!TextUtils.isEmpty(data) && !data.equals(settingsJson)) {
                        Logger.d("SettingsManager", "get_settings response back, success，请求成了，且数据发生了变化，更新settings数据，并发送更新事件UpdateSettingsEvent");
                        this.settingsJson = data;
                        SharePrefHelper.getInstance2().putString("key_settings_data", settingsJson);
                        Gson gson = new Gson();
                        this.settings = gson.fromJson(settingsJson, SettingsData.class);
                    }
                    if (listener != null) {
                        listener.onSuccess();
                    }

                    // 发送更新事件
                    EventBus.getDefault().post(new UpdateSettingsEvent());
                } else {
                    // Defaults to -1 when the response carries no errorCode.
                    int errorCode = json_object.optInt("errorCode", -1);
                    if (errorCode == 400) {
                        Logger.d("SettingsManager", "没有token");
                    } else if (errorCode == 403) {
                        Logger.d("SettingsManager", "token无效，错误token");
                    } else if (errorCode == 405) {
                        Logger.d("SettingsManager", "token已经注销了");
                    }

                    // These three codes mean the token is absent, invalid or cancelled, so the
                    // user is logged out and subscribers refresh; other error codes keep the
                    // session.
                    if (errorCode == 400 || errorCode == 403 || errorCode == 405) {
                        WeiXinManager.getInstance().logout();
                        // 发送更新事件
                        EventBus.getDefault().post(new UpdateSettingsEvent());
                    }
                    if (listener != null) {
                        // Each server-reported failure passes on its errorCode together with the
                        // risk_error text.
                        listener.onFailed(errorCode, UIUtils.getStringRes(R.string.risk_error));
                    }
                }
            } else {
                if (listener != null) {
                    // 700 marks an empty or missing response body.
                    listener.onFailed(700, UIUtils.getStringRes(R.string.data_error));
                }
                Logger.e("SettingsManager", "get_settings response back, filed，返回数据错误");
            }
        } catch (Throwable tr) {
            Logger.e("SettingsManager", tr.getLocalizedMessage());
            if (listener != null) {
                listener.onFailed(701, "error tr = " + tr.getLocalizedMessage());
            }
        }
    }

    /**
     * The listener stays in the field and is reused by later fetchSettings calls until it is
     * replaced.
     */
    public void fetchSettingsAsync(ISettingsListener listener) {

        this.listener = listener;

        // On the main thread the blocking fetch is handed to ThreadPlus, otherwise it runs inline,
        // so the listener is called on whichever thread runs fetchSettings.
        if (UIUtils.isMainThread()) {
            // sync in worker thread
            ThreadPlus.execute(new Runnable() {

                @Override
                public void run() {
                    fetchSettings();
                }
            });
        } else {
            // sync not mainThread
            fetchSettings();
        }
    }
}
