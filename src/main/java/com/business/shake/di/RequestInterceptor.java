package com.business.shake.di;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Passes each request on unchanged; SessionCookieInterceptor adds the session headers.
 */
public class RequestInterceptor implements Interceptor {

    @Override public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
