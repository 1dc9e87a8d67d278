/*
 * Base activity that connects each screen to the app's shared services and runs third-party login.
 * setContentView injects netApi from the application's component and registers the activity with
 * EventBus. onDestroy undoes this by clearing the Rx subscriptions and unregistering. A login goes
 * from loginWithPlatform to the share library's callback, then to registerWithOauth, which calls
 * netApi.register. Its outcome reaches onNetworkError or onLoginSuccess through LoginErrorAction
 * and LoginSuccessAction. The loading dialog, SinglePlayView and MutSingleView are each created on
 * first show and reused after that, and the hide methods do nothing before the first show.
 */
package com.business.shake.base;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.business.shake.bottom.MutSingleView;
import com.business.shake.bottom.SinglePlayView;
import com.business.shake.common.LoggedInEvent;
import com.business.shake.network.NetApi;
import com.business.shake.network.respone.BaseResponse;
import com.business.shake.network.respone.LoginResponse;
import com.business.shake.rong.RongConnector;
import com.business.shake.rong.userinfo.UserInfoStore;
import com.business.shake.user.LoginDialog;
import com.business.shake.user.UserManager;
import com.business.shake.util.TextFormatter;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.melvonex.ToastUtil;
import com.melvonex.progress.ProgressHud;

import de.greenrobot.event.EventBus;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class BaseActivity extends FragmentActivity {

    /**
     * Null until setContentView has run, because injection happens there rather than in onCreate.
     */
    @Inject
    public NetApi netApi;

    /**
     * Holds the registration request's subscription. onDestroy clears it, which unsubscribes, so a
     * late response is not delivered to a destroyed activity.
     */
    protected CompositeSubscription compositeSubscription = new CompositeSubscription();
    SinglePlayView singlePlayView;
    protected MutSingleView mutSingleView;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ((CAPP) getApplication()).getAppComponent().inject(this);
        try {
            EventBus.getDefault().register(this);
        } catch (Exception e) {

        }
    }

    public CompositeSubscription getCompositeSubscription() {
        return compositeSubscription;
    }

    public NetApi getNetApi() {
        return netApi;
    }

    @Override
    protected void onDestroy() {
        compositeSubscription.clear();
        try {
            EventBus.getDefault().unregister(this);
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    protected void showSinglePlay(ViewGroup view) {
        // Built once and then reused. hideSinglePlay detaches it from whichever container is
        // passed in.
        if (singlePlayView == null) {
            singlePlayView = new SinglePlayView(this);
        }
        singlePlayView.attachTo(view);
    }

    protected void hideSinglePlay(ViewGroup view) {
        if (singlePlayView != null) {
            singlePlayView.detachFrom(view);
        }
    }

    protected void showMutSingle() {
        if (mutSingleView == null) {
            mutSingleView = new MutSingleView(this);
        }
        mutSingleView.attachTo(this);
    }

    protected void hideMutSingle() {
        if (mutSingleView != null) {
            mutSingleView.detachFrom(this);
        }
    }

    private ProgressHud loadingDialog;

    public void showLoading() {
        // The first call creates and shows the dialog, and later calls show the same instance
        // again.
        if (loadingDialog == null) {
            loadingDialog = ProgressHud.showProgress(this, "请稍后");
        } else {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        // Does nothing when showLoading was never called or the dialog is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showResponseMessage(BaseResponse response, String message) {
        // A non-empty server error wins. A null response or an empty error shows the given text
        // instead, so (null, text) shows text.
        if (response != null && !TextUtils.isEmpty(response.error)) {
            ToastUtil.show(this, response.error);
        } else {
            ToastUtil.show(this, message);
        }
    }

    protected void showSuccessMessage(BaseResponse response, String message) {
        // Makes the same choice as showResponseMessage, but uses the response's success text.
        if (response != null && !TextUtils.isEmpty(response.success)) {
            ToastUtil.show(this, response.success);
        } else {
            ToastUtil.show(this, message);
        }
    }

    public void showLoginDialog() {
        new LoginDialog(this).show();
    }

    public void loginWithPlatform(final SHARE_MEDIA platform) {
        final UMShareAPI shareAPI = UMShareAPI.get(this);
        // onStart shows the loading dialog, and onError and onCancel dismiss it with a toast.
        // onComplete leaves the dialog up, and the registration result handlers dismiss it later.
        shareAPI.getPlatformInfo(this, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                showLoading();
                Log.i("login", "开始请求");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                Log.i("login", "开始请求王城");
                registerWithOauth(map);
                // Deletes the platform authorization once the profile map has been handed to
                // registration.
                shareAPI.deleteOauth(BaseActivity.this, share_media, null);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Log.i("login", "开始请求错误");
                dismissLoading();
                ToastUtil.show(BaseActivity.this, "登录失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                Log.i("login", "开始请求取消");
                ToastUtil.show(BaseActivity.this, "登录取消");
                dismissLoading();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so the share library can finish authorizations it started from this
        // activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Platforms name profile keys differently, so each value falls back to a second key: openid to
     * uid, nickname to name, and figureurl to iconurl. For example, a map with uid 42 and no
     * openid registers with open_id 42. A non-empty gender gets a fixed suffix. An exception while
     * building the request, such as a null map, dismisses loading and shows a failure toast.
     * Errors from the request itself go through the Rx chain instead.
     */
    public void registerWithOauth(Map<String, String> values) {
        try {
            String open_id = values.get("openid");
            String nickName = values.get("nickname");
            if (TextUtils.isEmpty(nickName)) {
                nickName = values.get("name");
            }
            String gender = values.get("gender");
            if (!TextUtils.isEmpty(gender)) {
                gender += "声";
            }

            if (TextUtils.isEmpty(open_id)) {
                open_id = values.get("uid");
            }
            String province = values.get("province");
            String cityName = values.get("city");
            String district = values.get("area");
            String headpic = values.get("figureurl");
            if (TextUtils.isEmpty(headpic)) {
                headpic = values.get("iconurl");
            }
            // doOnError reports a failure through onNetworkError. onErrorResumeNext then swaps the
            // failure for an empty stream, so the subscriber, which has no error handler, simply
            // completes. Results are handled on the main thread.
            compositeSubscription.add(netApi.register(open_id, nickName, gender, province, cityName, district, headpic).doOnError(LoginErrorAction.create(this)).onErrorResumeNext(Observable.empty()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(LoginSuccessAction.create(this)));
        } catch (Exception e) {
            dismissLoading();
            ToastUtil.show(this, "登录失败");
        }
    }

    /**
     * Receives request errors through LoginErrorAction.
     */
    void onNetworkError(Throwable error) {
        dismissLoading();
        ToastUtil.show(this, "网络异常");
    }

    /**
     * Runs on the main thread through LoginSuccessAction. A null or unsuccessful response shows
     * its error text or the fallback message.
     */
    void onLoginSuccess(LoginResponse response) {
        dismissLoading();
        // User data is saved before the EventBus post, so subscribers that reload on LoggedInEvent
        // see the logged-in user.
        if (response != null && response.isSuccess()) {
            UserManager.getInstance().saveLoginResponse(response);
            showResponseMessage(null, "登录成功");
            // A successful response must carry rongyun_token and user, since both are dereferenced
            // here and in cacheOwnUserInfo.
            RongConnector.connect(response.rongyun_token.token);
            EventBus.getDefault().post(new LoggedInEvent());
            cacheOwnUserInfo(response);
        } else {
            showResponseMessage(response, "网络异常");
        }
    }

    protected void cacheOwnUserInfo(LoginResponse response) {
        // The same id, name and avatar URL (built from headpic by TextFormatter) go both to the IM
        // user cache and to UserInfoStore.
        RongIM.getInstance().refreshUserInfoCache(new UserInfo(response.user.id, response.user.username, Uri.parse(TextFormatter.userImageUrl(response.user.headpic))));
        UserInfoStore.getInstance(CAPP.getAppContext()).saveUserInfo(new UserInfo(response.user.id, response.user.username, Uri.parse(TextFormatter.userImageUrl(response.user.headpic))));
    }
}
