package com.dream.era.global.cn.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * One Retrofit instance shared through Singleton; it is built the first time Singleton is touched.
 */
public class RetrofitClient {

    /**
     * System property that points the base URL at another server (a local stand-in for runs and
     * tests); the app's own host is the default.
     */
    public static final String BASE_URL_PROPERTY = "recorder.service.url";

    public final Retrofit retrofit;

    public static final class Singleton {
        public static final RetrofitClient instance = new RetrofitClient();
    }

    public RetrofitClient() {

        // Only the connect timeout is raised to 20 s; read and write timeouts keep OkHttp
        // defaults.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, "https://www.recorder-service.example/"))
                .client(new OkHttpClient.Builder()
                        .addInterceptor(new CommonParamsInterceptor())
                        .connectTimeout(20, TimeUnit.SECONDS)
                        .build())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
}
