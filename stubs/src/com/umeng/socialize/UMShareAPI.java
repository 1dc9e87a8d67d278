// Stand-in for the Umeng share SDK's com.umeng.socialize.UMShareAPI: platform sign-in. No sign-in platform is
// available on this machine, so getPlatformInfo answers onStart and then onError, on the main thread; no profile is
// made up.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    /** The action code passed to UMAuthListener. */
    public static final int ACTION_GET_PROFILE = 2;

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onError(platform, ACTION_GET_PROFILE,
                        new IllegalStateException(platform + " is not available on this device"));
            }
        });
    }

    /** Nothing is authorised, so there is nothing to delete. */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
    }

    /** No sign-in screen is ever started, so no result belongs to this stand-in. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
