package com.melrivex.zgsc.rxhttp;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends every request to one server instead of the host it names, keeping its path and query
 * (set up by {@link BaseApiRetrofit} from its server setting).
 */
public class ServerAddressInterceptor implements Interceptor {
    private final HttpUrl server;

    public ServerAddressInterceptor(String server) {
        this.server = HttpUrl.get(server);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        HttpUrl url = chain.request().url().newBuilder()
                .scheme(server.scheme())
                .host(server.host())
                .port(server.port())
                .build();
        return chain.proceed(chain.request().newBuilder().url(url).build());
    }
}
