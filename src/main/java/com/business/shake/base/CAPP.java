/*
 * Application setup that runs only in the main process. It stores the application context, builds
 * the Dagger component and configures the share library. It also starts the IM client with its
 * user-info provider and message listener, and routes Glide network loads through OkHttp. In other
 * processes onCreate does nothing beyond the superclass, so getAppContext and getAppComponent
 * return null there. BaseActivity and BaseFragment cast the application to this class and inject
 * from getAppComponent.
 */
package com.business.shake.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.business.shake.di.AppComponent;
import com.business.shake.di.AppModule;
import com.business.shake.di.DaggerAppComponent;
import com.business.shake.rong.listener.RongMessageListener;
import com.business.shake.rong.listener.UserInfoProviderImpl;
import com.umeng.socialize.Config;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;

import io.rong.imkit.RongIM;

import java.io.InputStream;
import java.util.List;

import okhttp3.OkHttpClient;

import timber.log.Timber;

public class CAPP extends Application {

    private AppComponent appComponent;

    /**
     * Set only when onCreate runs in the main process; it is null elsewhere and before onCreate.
     */
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (isMainProcess()) {
            appContext = getApplicationContext();
            Timber.plant(new Timber.DebugTree());
            AppModule mymodule = new AppModule(this);
            // The component must exist before inject(this) and before any screen calls
            // getAppComponent.
            appComponent = DaggerAppComponent.builder().appModule(mymodule).build();
            appComponent.inject(this);
            initShareSdk();
            RongIM.init(this);
            RongIM.setUserInfoProvider(new UserInfoProviderImpl(), false);
            RongIM.setOnReceiveMessageListener(new RongMessageListener());
            // Glide fetches GlideUrl models as InputStreams through a new OkHttp client.
            Glide.get(this).register(GlideUrl.class,
                    InputStream.class, new OkHttpUrlLoader.Factory(new OkHttpClient()));
        }
    }


    /**
     * Compares the current process name, ignoring case, with a fixed main-process name. If the
     * lookup throws or returns an empty name, result stays true and the process is treated as
     * main.
     */
    public boolean isMainProcess() {
        // 判断当前进程是否为应用主进程
        boolean result = true;
        try {
            int pid = android.os.Process.myPid();
            String process = getProcessName(getApplicationContext(), pid);
            if (!TextUtils.isEmpty(process)) {
                if (!"com.leqtech.musicCustomer".equalsIgnoreCase(process)) {
                    result = false;
                } else {
                    result = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Scans the running processes for the given pid and returns that process's name, or an empty
     * string if none matches. A null list from getRunningAppProcesses throws in the loop, and
     * isMainProcess catches that.
     */
    public String getProcessName(Context cxt, int pid) {

        ActivityManager am = (ActivityManager) cxt.getSystemService(Context.ACTIVITY_SERVICE);

        List<ActivityManager.RunningAppProcessInfo> runningApps = am

                .getRunningAppProcesses();

        for (ActivityManager.RunningAppProcessInfo procInfo : runningApps) {

            if (procInfo.pid == pid) {

                return procInfo.processName;

            }

        }

        return "";

    }


    /**
     * Gets the UMShareAPI instance, turns on the library's debug mode and registers app
     * credentials for three login platforms. loginWithPlatform depends on this setup.
     */
    private void initShareSdk() {
        UMShareAPI.get(this);
        Config.DEBUG = true;
            /*微信 id appsecret*/
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
            /*新浪微博 appkey appsecret*/
        PlatformConfig.setSinaWeibo("YOUR_SINA_APP_KEY", "YOUR_SINA_APP_SECRET", "http://sns.whalecloud.com/sina2/callback");
            /*QQ zone appId appkey*/
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }
}
