package com.melrivex.zgsc.rxhttp;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Builds the app's OkHttpClient: the token, auth (401 opens the login) and logging interceptors
 * of {@link RetrofitInterceptor}. The system property {@value #SERVER_PROPERTY} (e.g.
 * "http://127.0.0.1:8080/"), when set, sends every request of the app to that server.
 */
public class BaseApiRetrofit {
    public static final String SERVER_PROPERTY = "zgsc.server";

    public OkHttpClient getClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS);
        String server = System.getProperty(SERVER_PROPERTY);
        if (server != null && !server.isEmpty()) {
            builder.addInterceptor(new ServerAddressInterceptor(server));
        }
        return builder.addInterceptor(RetrofitInterceptor.getsTokenInterceptor())
                .addInterceptor(RetrofitInterceptor.getsAuthInterceptor())
                .addInterceptor(RetrofitInterceptor.getsLoggingInterceptor())
                .build();
    }
}
