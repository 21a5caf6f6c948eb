/*
 * Lazily creates and caches four OkHttp interceptors: one logs each request with its response, one
 * watches responses for an unauthorized code and sends the user to login, one forces cached
 * answers while offline, and one adds the stored token as an Authorization header. The logging and
 * auth interceptors read the whole response body into a string, which consumes it, so each
 * rebuilds the response with a fresh body made from that string before returning it.
 */
package com.melrivex.zgsc.rxhttp;

import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.melrivex.joinxutil.util.app.ActivityUtils;
import com.melrivex.joinxutil.util.net.NetworkUtils;
import com.melrivex.zgsc.activity.LoginActivity;
import com.melrivex.zgsc.utils.AccountUtils;
import com.melrivex.zgsc.utils.Constants;
import com.melrivex.zgsc.utils.StringUtils;
import com.melrivex.zgsc.utils.TokenUtils;
import com.xuexiang.xui.logs.UILog;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

/**
 * DESC   : Retrofit拦截器管理
 */
public class RetrofitInterceptor {

    private static final String TAG = "RetrofitInterceptor";
    /**
     * Each interceptor is built on the first call to its getter and the same instance is returned
     * after that.
     */
    private static Interceptor sLoggingInterceptor;
    private static Interceptor sRewriteCacheControlInterceptor;
    private static Interceptor sTokenInterceptor;
    private static Interceptor sAuthInterceptor;

    public static Interceptor getsLoggingInterceptor() {
        if(sLoggingInterceptor == null) {
            sLoggingInterceptor = new Interceptor() {

                @Override
                public Response intercept(Chain chain) throws IOException {

                    final Request request = chain.request();
                    // The request is logged only after its response arrives, so one log entry
                    // pairs the URL and body with that call's result.
                    Response response = chain.proceed(request);

                    // string() reads and closes the body, which is why the response is rebuilt
                    // below; otherwise later code could not read it again.
                    String responseString = response.body().string();

                    // The request body is written into a separate buffer so it can be decoded for
                    // the log without touching the request already sent.
                    Buffer requestBuffer = new Buffer();
                    if (request.body() != null) {
                        request.body().writeTo(requestBuffer);
                    } else {
                        UILog.dTag(TAG, "request.body() == null");
                    }
                    String logRequestBody;
                    // Puts the decoded body after a "?" so form posts read like a query string,
                    // e.g. body "a=1&b=2" logs as url?a=1&b=2.
                    logRequestBody = request.body() != null ? "?" + parseParams(request.body(), requestBuffer) : "";
                    UILog.dTag(TAG, "intercept: " + request.url() + logRequestBody);
                    UILog.vTag(TAG, "intercept responseString:" + responseString);
                    if (responseString == null) {
                        responseString = "";
                    }
                    return response.newBuilder().body(
                            ResponseBody.create(
                                    response.body().contentType(), responseString)).build();
                }

            };
        }
        return sLoggingInterceptor;
    }

    public static Interceptor getsAuthInterceptor() {
        if(sAuthInterceptor == null) {
            sAuthInterceptor = new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Response response = chain.proceed(chain.request());
                    String responseString = response.body().string();
                    try {
                        if (responseString != null) {
                            // Parses the body as a fastjson object; a body that is not JSON raises
                            // JSONException, which is caught so the response passes through
                            // unchanged.
                            com.alibaba.fastjson.JSONObject jsonObjData = com.alibaba.fastjson.JSONObject.parseObject(responseString);
                            if(jsonObjData != null && jsonObjData.containsKey("code")) {
                                String code = String.valueOf(jsonObjData.getString("code"));
                                UILog.d("getsAuthInterceptor code:" + code);
                                // On the unauthorized code the stored user info is cleared and the
                                // login screen is opened, yet the response is still returned to
                                // the caller as normal.
                                if (code.equals(Constants.UNAUTHORIZED_CODE)) {
                                    //token失效，跳转登录
                                    AccountUtils.clearUserInfo();//清楚用户信息
                                    ActivityUtils.startActivity(LoginActivity.class);
                                }
                            }
                        } else {
                            responseString = "";
                        }
                    }catch(JSONException e){
                        e.printStackTrace();
                    }
                    //在把流写回去
                    return response.newBuilder().body(ResponseBody.create(response.body().contentType(), responseString)).build();
                }
            };
        }
        return sAuthInterceptor;
    }

    public static Interceptor getsRewriteCacheControlInterceptor() {
        if(sRewriteCacheControlInterceptor == null) {
            sRewriteCacheControlInterceptor = new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    // Offline, FORCE_CACHE makes OkHttp answer only from its cache; with no cached
                    // entry OkHttp returns a 504 response rather than using the network.
                    if (!NetworkUtils.isConnected()) {
                        //强制使用缓存
                        request = request.newBuilder()
                                .cacheControl(CacheControl.FORCE_CACHE).build();
                    }
                    Response response = chain.proceed(request);
                    if (!NetworkUtils.isConnected()) {
                        int maxAge = 60 * 60;
                        response.newBuilder()
                                .removeHeader("Pragma")
                                .header("Cache-Control", "public, max-age=" + maxAge)
                                .build();
                    } else {
                        int maxStale = 60 * 60 * 24 * 28; // 4周
                        response.newBuilder()
                                .removeHeader("Pragma")
                                .header("Cache-Control", "public, only-if-cached, max-stale=" + maxStale)
                                .build();
                    }
                    return response;
                }
            };
        }
        return sRewriteCacheControlInterceptor;
    }

    public static Interceptor getsTokenInterceptor() {
        if(sTokenInterceptor == null) {
            sTokenInterceptor  =new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request originalRequest = chain.request();
                    // With no stored token the request goes out unchanged; otherwise the raw token
                    // is set as the Authorization header, replacing any header of that name.
                    if(StringUtils.isEmpty(TokenUtils.getToken())){
                        return chain.proceed(originalRequest);
                    } else {
                        // Request customization: add request headers
                        Request.Builder requestBuilder = originalRequest.newBuilder()
                                .header("Authorization", TokenUtils.getToken());
                        Request request = requestBuilder.build();
                        return chain.proceed(request);
                    }
                }
            };
        }
        return sTokenInterceptor;
    }

    /**
     * 解码参数
     *
     * @param request     请求
     * @param requestBuff buff
     * @return {@link String}
     * @throws UnsupportedEncodingException 不支持编码异常
     */
    private static String parseParams(RequestBody request, Buffer requestBuff) throws
            UnsupportedEncodingException {
        // Bodies with no content type or a multipart type are not read and log as the text "null";
        // others are read as UTF-8 and URL-decoded, so "a%3D1" logs as "a=1".
        if (request.contentType() != null && !request.contentType().toString().contains("multipart")) {
            String body = requestBuff.readUtf8();
            try {
                return URLDecoder.decode(body, "UTF-8");
            } catch (IllegalArgumentException e) {
                return body;
            }
        }
        return "null";
    }
}
