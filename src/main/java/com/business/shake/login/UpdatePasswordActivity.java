/*
 * Resets a password with an SMS code, then logs in with the new one. getPassword checks the phone
 * number and requests a code. On success the countdown starts, and onTick keeps the get-code
 * button disabled, showing a number, until a negative tick re-enables it. onClickNext validates
 * all inputs and calls updatePassword. On success it chains straight into loginWithPassword, whose
 * response stores the session, connects to the Rong IM service, posts a LoginEvent and closes the
 * screen. Each request is added to compositeSubscription, and the loading indicator spans the
 * whole chain.
 */
package com.business.shake.login;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.shake.base.BaseActivity;
import com.business.shake.base.CAPP;
import com.business.shake.event.LoginEvent;
import com.business.shake.network.respone.BaseResponse;
import com.business.shake.network.respone.LoginResponse;
import com.business.shake.rong.RongConnector;
import com.business.shake.rong.userinfo.UserInfoStore;
import com.business.shake.user.UserManager;
import com.business.shake.util.Countdown;
import com.business.shake.util.TextFormatter;
import com.leqtech.musicCustomer.R;
import com.melvonex.ToastUtil;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class UpdatePasswordActivity extends BaseActivity implements Countdown.TickListener {

    @Bind(R.id.phone)
    EditText mPhoneEdit;
    @Bind(R.id.code)
    EditText mCode;
    @Bind(R.id.new_password)
    EditText mPassword;
    @Bind(R.id.new_password_2)
    EditText mPassword2;
    @Bind(R.id.get_code)
    TextView mGetPassword;


    /**
     * Created in onCreate and stopped in onDestroy; it delivers its ticks to onTick.
     */
    Countdown countDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_password_activity_layout);
        ButterKnife.bind(this);

        // The 60 here must match the 60 in onTick, which turns ticks into the seconds
        // shown.
        countDown = new Countdown(60, this);
    }

    @OnClick(R.id.get_code)
    public void getPassword() {
        String phone = mPhoneEdit.getText().toString();
        // Accepts exactly 11 digits starting with 1. "13800000000" passes, while "23800000000" or
        // a 10-digit number shows a toast and sends nothing.
        Pattern pattern = Pattern.compile("^(1)\\d{10}$");
        Matcher matcher = pattern.matcher(phone);
        if (!matcher.matches()) {
            ToastUtil.show(this, "请输入正确的手机号");
            return;
        }
        showLoading();
        // doOnError hands the failure to onSendCodeError, then onErrorResumeNext swallows it and
        // completes empty. The subscriber, which has no error callback, therefore never sees the
        // error.
        compositeSubscription.add(netApi.postSms(phone)
                .doOnError((e) -> UpdatePasswordActivity.this.onSendCodeError(e))
                .onErrorResumeNext(Observable.empty())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response) -> UpdatePasswordActivity.this.onSendCodeResponse(response)));

    }

    private void onSendCodeResponse(BaseResponse response) {
        dismissLoading();
        if (response != null && response.isSuccess()) {
            // onTick(0) disables the button and shows 60 as soon as the send succeeds.
            onTick(0);
            showResponseMessage(null, "发送成功");
            countDown.start();
        } else {
            showResponseMessage(response, "网络异常");
        }
    }

    final void onSendCodeError(Throwable e) {
        dismissLoading();
        ToastUtil.show(this, "网络异常");
    }

    @OnClick(R.id.next)
    public void onClickNext() {
        String mobile = mPhoneEdit.getText().toString();
        String code = mCode.getText().toString();
        String newPassword = mPassword.getText().toString();
        String newPassword2 = mPassword2.getText().toString();
        // Checks run in order and stop at the first failure with a toast: phone format (same rule
        // as getPassword), non-empty code, password and confirmation, equality, then length.
        Pattern pattern = Pattern.compile("^(1)\\d{10}$");
        Matcher matcher = pattern.matcher(mobile);
        if (!matcher.matches()) {
            ToastUtil.show(this, "请输入正确的手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.show(this, "请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(newPassword)) {
            ToastUtil.show(this, "请输入密码");
            return;
        }
        if (TextUtils.isEmpty(newPassword2)) {
            ToastUtil.show(this, "请输入确认密码");
            return;
        }
        if (!newPassword2.equals(newPassword)) {
            ToastUtil.show(this, "两次密码不一致，请重新输入");
            return;
        }
        // Length is checked on newPassword only; after the equality check this covers both. A
        // 5-character password is rejected, while 6 to 16 characters pass.
        if (newPassword.length() < 6 || newPassword.length() > 16) {
            ToastUtil.show(this, "密码必须由6-16位数字或字母组成");
            return;
        }
        // Loading stays shown through both the update and the login that follows; the error and
        // response handlers of each step dismiss it.
        showLoading();
        // The login that follows uses newPassword2, which the checks above make equal to
        // newPassword.
        compositeSubscription.add(netApi.updatePassword(mobile, newPassword, newPassword2, code)
                .doOnError((e) -> UpdatePasswordActivity.this.onUpdatePasswordError(e))
                .onErrorResumeNext(Observable.empty())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response) -> UpdatePasswordActivity.this.onUpdatePasswordResponse(mobile, newPassword2, response)));
    }

    private void onUpdatePasswordError(Throwable e) {
        dismissLoading();
        ToastUtil.show(this, "网络异常");
    }

    final void onUpdatePasswordResponse(String username, String password, BaseResponse response) {
        // Loading is not dismissed on success because loginWithPassword continues the chain.
        if (response != null && response.isSuccess()) {
            loginWithPassword(username, password);
        } else {
            dismissLoading();
            showResponseMessage(response, "网络异常");
        }
    }

    /**
     * Shows no loading itself; onLoginError and onLoginResponse dismiss whatever loading is
     * showing.
     */
    public void loginWithPassword(final String username, final String password) {
        compositeSubscription.add(netApi.loginByPwd(username, password)
                .doOnError((e) -> UpdatePasswordActivity.this.onLoginError(e))
                .onErrorResumeNext(Observable.empty())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response) -> UpdatePasswordActivity.this.onLoginResponse(response)));
    }

    private void onLoginError(Throwable e) {
        dismissLoading();
        ToastUtil.show(this, "网络异常");
    }

    private void onLoginResponse(LoginResponse response) {
        dismissLoading();
        // Success needs both the Rong token and the user present, since the steps below
        // dereference them; otherwise the failure message path is taken.
        if (response != null && response.isSuccess() && response.rongyun_token != null && response.user != null) {
            UserManager.getInstance().saveLoginResponse(response);
            showResponseMessage(null, "登录成功");
            // Connects with the token from this response, after saveLoginResponse has stored it.
            RongConnector.connect(response.rongyun_token.token);
            LoginEvent event = new LoginEvent();
            EventBus.getDefault().post(event);
            // The same id, name and avatar URL go both into the Rong IM cache and into
            // UserInfoStore.
            RongIM.getInstance().refreshUserInfoCache(new UserInfo(response.user.id, response.user.username,
                    Uri.parse(TextFormatter.userImageUrl(response.user.headpic))));
            UserInfoStore.getInstance(CAPP.getAppContext())
                    .saveUserInfo(new UserInfo(response.user.id,
                            response.user.username,
                            Uri.parse(TextFormatter.userImageUrl(response.user.headpic))));
            finish();
        } else {
            showResponseMessage(response, "网络异常");
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before the activity is torn down, since onTick touches its views.
        countDown.stop();
        super.onDestroy();
    }

    @OnClick(R.id.nav_left)
    public void onClickFinish() {
        finish();
    }

    @Override
    public void onTick(final long remaining) {
        // Posts to the UI thread because ticks may come from another thread, and the button must
        // be changed on the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // a negative value means the countdown has finished
                if (remaining < 0) {
                    mGetPassword.setEnabled(true);
                    mGetPassword.setText("发送验证码");
                } else {
                    mGetPassword.setEnabled(false);
                    // Shows 60 minus the tick value: onTick(0) shows 60, and onTick(15) shows 45.
                    mGetPassword.setText(String.valueOf(60 - remaining));
                }
            }
        });
    }
}
