/*
 * Retrofit interface for the recorder service's HTTP endpoints. Each method returns a Call whose
 * body the Gson converter parses into a raw JsonObject, so callers read the fields themselves.
 * NetWorKManager and SettingsManager create it from RetrofitClient's shared Retrofit and run the
 * calls synchronously.
 */
package com.dream.era.global.cn.network;

import com.google.gson.JsonObject;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Every path is relative to the base URL set in RetrofitClient.
 */
public interface ApiService {

    // 用授权code换取token
    @GET("luping_api/authorize/get_token")
    Call<JsonObject> getToken(@Query("code") String code);

    // 注销会员
    @POST("luping_api/authorize/cancel_member")
    Call<JsonObject> cancelMember(@Body Map<String, Object> body);

    /**
     * 获取用户信息，及用户订阅信息
     */
    @GET("luping_api/authorize/get_member_by_token")
    Call<JsonObject> getMemberByToken(@Query("token") String token);

    /**
     * Fetches the member type list for the login token, which is passed as a query parameter.
     */
    @GET("luping_api/member_type/get_list")
    Call<JsonObject> getMemberTypeList(@Query("token") String token);

    /**
     * The Gson converter serializes the map body as a JSON object.
     */
    @POST("luping_api/order/wx_pre_pay")
    Call<JsonObject> wxPrePay(@Body Map<String, Object> body);

    /**
     * Sends the given value as the rechargeCode query parameter.
     */
    @GET("luping_api/order/get_trade_state")
    Call<JsonObject> getTradeState(@Query("rechargeCode") String code);

    @GET("luping_api/order/get_recharge_list")
    Call<JsonObject> getRechargeList(@Query("token") String token);
}
