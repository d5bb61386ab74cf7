/*
 * OkHttp interceptor that rewrites each outgoing request before it is sent. It adds the
 * WeiXinManager token as a header and appends app, device and locale query parameters, plus an ad
 * type read from the global config. RetrofitClient installs it on its client, so every ApiService
 * call passes through it.
 */
package com.dream.era.global.cn.network;

import android.os.Build;

import androidx.annotation.NonNull;

import com.dream.era.common.utils.AppUtils;
import com.dream.era.global.api.config.IAppConfig;
import com.dream.era.global.cn.GlobalCnConfigManager;
import com.garlerix.screen.record.wxapi.WeiXinManager;

import java.io.IOException;
import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CommonParamsInterceptor implements Interceptor {

    @NonNull
    @Override
    public final Response intercept(@NonNull Chain chain) throws IOException {
        Request originRequest = chain.request();
        // The original request is left untouched, and a copy is built with the extra header and
        // URL.
        Request.Builder requestBuilder = originRequest.newBuilder();

        // 设置token在header中
        requestBuilder.addHeader("token", WeiXinManager.getInstance().wxToken);

        // 公共参数放到url中
        HttpUrl.Builder builder = originRequest.url().newBuilder();

        // These parameters are appended after any the endpoint already carries, so getToken's code
        // parameter stays first.
        builder.addEncodedQueryParameter("version_code", String.valueOf(AppUtils.getVersionCode()));
        builder.addEncodedQueryParameter("version_name", AppUtils.getVersionName());
        builder.addEncodedQueryParameter("channel", AppUtils.getChannel());
        builder.addEncodedQueryParameter("device_brand", Build.BRAND);// 设备厂商
        builder.addEncodedQueryParameter("system_model", Build.MODEL);// 机型
        builder.addEncodedQueryParameter("os_version", String.valueOf(Build.VERSION.SDK_INT));// 系统版本
        builder.addEncodedQueryParameter("os_version_name", Build.VERSION.RELEASE);// 系统版本名
        builder.addEncodedQueryParameter("os_version_language", Locale.getDefault().getLanguage());

        // The ad type falls back to an empty string when the global config, its appConfig or the
        // ad type itself is missing, so adType is sent on every request.
        IAppConfig appConfig;
        String adType = "";
        if (GlobalCnConfigManager.globalConfig != null
                && (appConfig = GlobalCnConfigManager.globalConfig.appConfig) != null) {
            adType = appConfig.getAdType();
            if (adType == null) {
                adType = "";
            }
        }
        builder.addEncodedQueryParameter("adType", adType);

        requestBuilder.url(builder.build());
        Request request = requestBuilder.build();
        // Sends the rebuilt request down the chain, and returns the response from there.
        return chain.proceed(request);
    }
}
