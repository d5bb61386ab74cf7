/*
 * Blocking wrappers around ApiService. Each method creates a service from the shared
 * RetrofitClient, runs its call with execute() on the calling thread, and returns the response
 * body as JSON text, or an empty string when there is no body. The class holds no state, and the
 * token-based calls read WeiXinManager's current token at call time. Because execute() blocks,
 * these must be called off the Android main thread; network failures come out as IOException.
 */
package com.dream.era.global.cn.network;

import com.google.gson.JsonObject;
import com.garlerix.screen.record.wxapi.WeiXinManager;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class NetWorKManager {

    // 注销会员
    public static String cancelMember() throws IOException {
        ApiService apiService = RetrofitClient.Singleton.instance.retrofit.create(ApiService.class);
        HashMap<String, Object> body = new HashMap<>();
        body.put("token", WeiXinManager.getInstance().wxToken);
        Call<JsonObject> call = apiService.cancelMember(body);
        // A non-2xx status does not throw here, because Retrofit then leaves body() null, so the
        // caller gets an empty string rather than the error body.
        Response<JsonObject> response = call.execute();
        JsonObject jsonObject = response.body();
        // Only the body's JSON text is returned; the status code and headers are dropped.
        return jsonObject != null ? jsonObject.toString() : "";
    }

    // 获取充值档次
    public static String fetchRechargeList() throws IOException {
        ApiService apiService = RetrofitClient.Singleton.instance.retrofit.create(ApiService.class);
        Call<JsonObject> call = apiService.getRechargeList(WeiXinManager.getInstance().wxToken);
        Response<JsonObject> response = call.execute();
        JsonObject jsonObject = response.body();
        return jsonObject != null ? jsonObject.toString() : "";
    }

    // 微信预下单，获得data
    public static String fetchWxPrePay(HashMap map) throws IOException {
        ApiService apiService = RetrofitClient.Singleton.instance.retrofit.create(ApiService.class);
        Call<JsonObject> call = apiService.wxPrePay(map);
        Response<JsonObject> response = call.execute();
        JsonObject jsonObject = response.body();
        return jsonObject != null ? jsonObject.toString() : "";
    }

    // 获取订单交易状态
    public static String fetchTradeState(String orderId) throws IOException {
        ApiService apiService = RetrofitClient.Singleton.instance.retrofit.create(ApiService.class);
        Call<JsonObject> call = apiService.getTradeState(orderId);
        Response<JsonObject> response = call.execute();
        JsonObject jsonObject = response.body();
        return jsonObject != null ? jsonObject.toString() : "";
    }

    /**
     * Exchanges an authorization code for a token; no token is put in the query, though the
     * interceptor still adds the current one as a header.
     */
    public static String fetchToken(String code) throws IOException {
        ApiService apiService = RetrofitClient.Singleton.instance.retrofit.create(ApiService.class);
        Call<JsonObject> call = apiService.getToken(code);
        Response<JsonObject> response = call.execute();
        JsonObject jsonObject = response.body();
        return jsonObject != null ? jsonObject.toString() : "";
    }

    /**
     * Fetches the member type list for the current token.
     */
    public static String fetchMemberTypeList() throws IOException {
        ApiService apiService = RetrofitClient.Singleton.instance.retrofit.create(ApiService.class);
        Call<JsonObject> call = apiService.getMemberTypeList(WeiXinManager.getInstance().wxToken);
        Response<JsonObject> response = call.execute();
        JsonObject jsonObject = response.body();
        return jsonObject != null ? jsonObject.toString() : "";
    }
}
