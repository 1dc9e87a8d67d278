/*
 * Decorates each request from a logged-in user that has a token with a bearer Authorization header
 * from UserManager and, once one has been captured, the stored Cookie, then remembers the first
 * part of any Set-Cookie header for later requests. Requests from logged-out users pass through
 * unchanged.
 */
package com.business.shake.di;

import android.text.TextUtils;

import com.business.shake.user.UserManager;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class SessionCookieInterceptor implements Interceptor {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    /**
     * Static, so every interceptor instance and thread shares one remembered cookie; empty means
     * none has been captured yet.
     */
    private static String cookieHeader = "";

    @Override public Response intercept(Chain chain) throws IOException {
        Request session;
        if (UserManager.getInstance().isLoggedIn() && !TextUtils.isEmpty(UserManager.getInstance().getToken())) {
            Request.Builder builder = chain.request().newBuilder()
                .addHeader("Authorization", "Bearer " + UserManager.getInstance().getToken());
            if (!TextUtils.isEmpty(cookieHeader)) {
                builder.addHeader("Cookie", cookieHeader);
            }
            session = builder.build();
        } else {
            session = chain.request();
        }

        Response response = chain.proceed(session);

        String setCookie = response.header("Set-Cookie");
        if (!TextUtils.isEmpty(setCookie)) {
            // Keeps only the name=value before the first ';', e.g. "sid=abc; Path=/" becomes
            // "sid=abc".
            cookieHeader = setCookie.split(";")[0];
        }

        Response.Builder builder = response.newBuilder();
        builder.code(200);
        return builder.build();
    }
}
