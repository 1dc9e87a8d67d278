/*
 * Opens the RongIM connection with the given token; connect returns at once, and the callback logs
 * a success with the returned string, or an error with its message, under the tag rongyun.
 */
package com.business.shake.rong;

import android.util.Log;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

public class RongConnector {

    public static void connect(String token) {
        RongIM.connect(token,new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String s) {
                logSuccess(s);
            }

            public void logSuccess(String s) {
                Log.i("rongyun","success  "+s);
            }


            @Override
            public void onTokenIncorrect() {

            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                Log.i("rongyun","error  "+e.getMessage());
            }
        });
    }
}
