// Stand-in for the Umeng share SDK's com.umeng.socialize.PlatformConfig: takes the platform keys the app sets; only
// the WeChat app id is kept, nothing here signs in.
package com.umeng.socialize;

public class PlatformConfig {
    public static String weixinAppId;

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
