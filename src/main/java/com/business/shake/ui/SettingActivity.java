/*
 * Settings screen: shows the app version, opens the about pages, feedback and an app-store
 * chooser, clears the cache, and switches between login and logout. The login label is computed
 * from UserManager in onCreate and again in onEventMainThread, the EventBus handler for
 * LoginEvent; a successful logout posts that event. Network and cache actions show the loading
 * indicator, and their completion methods dismiss it.
 */
package com.business.shake.ui;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.shake.base.BaseActivity;
import com.business.shake.network.respone.BaseResponse;
import com.business.shake.setting.FeedbackActivity;
import com.business.shake.user.UserManager;
import com.business.shake.event.LoginEvent;
import com.business.shake.util.CacheManager;
import com.leqtech.musicCustomer.R;
import com.melvonex.ToastUtil;

import de.greenrobot.event.EventBus;
import io.rong.imkit.RongIM;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

import java.text.DecimalFormat;

public class SettingActivity extends BaseActivity {

    @Bind(R.id.version_text)
    TextView mVersionText;
    @Bind(R.id.login_out)
    TextView mLoginOut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.setting_activity_layout);
        ButterKnife.bind(this);

        // getVersionName yields an empty string on failure, shown as a bare v.
        mVersionText.setText(String.format("v%s", getVersionName()));
        mLoginOut.setText(UserManager.getInstance().isLoggedIn() ? "退出登录" : "登录");
    }

    @OnClick(R.id.about)
    public void onClickAbout() {
        AboutActivity.start(this, 1);
    }

    @OnClick(R.id.user)
    public void onClickUser() {
        AboutActivity.start(this, 2);
    }

    @OnClick(R.id.version)
    public void onClickVersion() {
        AboutActivity.start(this, 3);
    }

    @OnClick(R.id.feedback)
    public void onClickFeedback() {
        startActivity(new Intent(this, FeedbackActivity.class));
    }

    @OnClick(R.id.comment)
    public void onClickComment() {
        // The market scheme is answered by installed store apps; the chooser lets the user pick
        // one.
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(intent, "选择应用市场"));
    }

    public void onEventMainThread(LoginEvent event) {
        // 用户登录状态发生变化
        mLoginOut.setText(UserManager.getInstance().isLoggedIn() ? "退出登录" : "登录");
    }

    @OnClick(R.id.login_out)
    public void onClickLoginOut() {
        // A logged-out user gets the login dialog; only a logged-in user causes the server call,
        // whose loading indicator onLogoutResponse and onNetworkError both dismiss.
        if (!UserManager.getInstance().isLoggedIn()) {
            showLoginDialog();
        } else {
            // 退出登录
            showLoading();
            compositeSubscription.add(netApi.loginOut()
                    .doOnError(SettingErrorCallback.create(this))
                    .onErrorResumeNext(Observable.empty())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(SettingResponseCallback.create(this)));

        }
    }

    void onNetworkError(Throwable e) {
        dismissLoading();
        ToastUtil.show(this, "网络异常");
    }
    void onLogoutResponse(BaseResponse response) {
        dismissLoading();
        // On success the stored login is cleared, a LoginEvent is posted and the RongIM connection
        // is dropped; a null or failed response goes to showResponseMessage with a network-error
        // fallback text.
        if (response != null && response.isSuccess()) {
            // 退出成功
            UserManager.getInstance().saveLoginResponse(null);
            EventBus.getDefault().post(new LoginEvent());

            RongIM.getInstance().disconnect(false);
        } else {
            showResponseMessage(response, "网络异常");
        }
    }

    @OnClick(R.id.clean_cache)
    public void onClickCleanCache() {
        CacheManager cacheManager = new CacheManager();
        long size = cacheManager.getCacheSize();
        // The size is read before clearing so the later toast can report what was freed; with
        // nothing cached there is no clear and no loading. The result is posted 2000 ms later
        // through mVersionText.
        if (size == 0) {
            ToastUtil.show(this, "暂无缓存");
        } else {
            cacheManager.clearCache();
            showLoading();
            mVersionText.postDelayed(SettingDelayedRunnable.create(this, size), 2000);

        }
    }

    void showCleanResult(long size) {
        dismissLoading();
        ToastUtil.show(this, "本次共清理缓存"+ formatSize(size, "#0.0"));
    }

    @OnClick(R.id.nav_left)
    public void onClickLeft() {
        finish();
    }

    /**
     * Divides by 1024 per unit step: with "#0.0", 1536 gives 1.5KB, 3145728 gives 3.0MB, and sizes
     * under 1024 print as whole bytes such as 900B.
     */
    public static String formatSize(long size, String pattern) {
        DecimalFormat df = new DecimalFormat(pattern);
        String fileSizeString = "";
        if (size < 1024) {
            fileSizeString = size + "B";
        } else if (size < 1048576) {
            fileSizeString = df.format((float) size / 1024) + "KB";
        } else if (size < 1073741824) {
            fileSizeString = df.format((float) size / 1024 / 1024) + "MB";
        } else {
            fileSizeString = df.format((float) size / 1024 / 1024 / 1024) + "GB";
        }
        return fileSizeString;
    }

    private String getVersionName() {
        String version = "";
        // Any failure in the package lookup is swallowed and the empty default returned.
        try {
            // ---get the package info---
            String pkName = this.getPackageName();
            PackageInfo pi = this.getPackageManager().getPackageInfo(pkName, 0);
            version = pi.versionName;
        } catch (Exception e) {

        }
        return version;
    }

}
