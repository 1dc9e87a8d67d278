/*
 * Password login screen. The next button checks the phone and password locally, then sends them
 * through netApi.loginByPwd. The answer reaches onLoginResponse on the main thread. On success it
 * stores the login with UserManager, calls RongConnector.connect with the saved token, caches the
 * user's own info and closes the screen. Request errors go to onNetworkError instead.
 */
package com.business.shake.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.shake.base.BaseActivity;
import com.business.shake.network.respone.BaseResponse;
import com.business.shake.network.respone.LoginResponse;
import com.business.shake.rong.RongConnector;
import com.business.shake.user.UserManager;
import com.leqtech.musicCustomer.R;
import com.melvonex.ToastUtil;

import java.util.regex.Pattern;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class LoginActivity extends BaseActivity {
    @Bind(R.id.phone)
    EditText mPhoneEdit;
    @Bind(R.id.password)
    EditText mPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_password_activity_layout);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.next)
    public void onClickNext() {
        String phone = mPhoneEdit.getText().toString();
        String code = mPassword.getText().toString();
        // The phone must be exactly 11 digits with a leading 1. For example, 12345678901 passes,
        // while 1234567890 (ten digits) fails and only shows a toast, with no request sent.
        if (!Pattern.compile("^(1)\\d{10}$").matcher(phone).matches())
            ToastUtil.show(this, "请输入正确的手机号");
        else if (TextUtils.isEmpty(code))
            ToastUtil.show(this, "请输入密码");
        else {
            showLoading();
            // doOnError handles the failure, then onErrorResumeNext turns it into an empty
            // completion. This matters because the subscriber has no error callback and must never
            // receive the error.
            compositeSubscription.add(
                    netApi.loginByPwd(phone, code)
                            .doOnError(this::onNetworkError)
                            .onErrorResumeNext(Observable.empty())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::onLoginResponse));
        }
    }

    void onNetworkError(Throwable throwable) {
        dismissLoading();
        ToastUtil.show(this, "网络异常");
    }

    void onLoginResponse(BaseResponse baseResponse) {
        dismissLoading();
        if (baseResponse != null && baseResponse.isSuccess()) {
            // The cast requires the server to answer this request with a LoginResponse. The token
            // read on the next line comes from what was just saved.
            UserManager.getInstance().saveLoginResponse((LoginResponse) baseResponse);
            RongConnector.connect(UserManager.getInstance().getRongyunToken().token);
            cacheOwnUserInfo((LoginResponse) baseResponse);
            showResponseMessage(null, "登陆成功");
            finish();
        } else {
            showResponseMessage(baseResponse, "网络异常");
        }
    }


    @OnClick(R.id.register)
    public void onClickRegister() {
        startActivity(new Intent(this, RegisterFirstActivity.class));
    }

    /**
     * Unlike register, this closes the password screen, so back does not return to it.
     */
    @OnClick(R.id.message_login)
    public void onClickMessageLogin() {
        startActivity(new Intent(this, LoginMessageActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.nav_left)
    public void onClickFinish() {
        finish();
    }
}
