/*
 * SMS-code login. getPassword validates the phone and asks netApi.postSms to send a code. A
 * successful answer disables the send button and starts a 60-second Countdown, which reports back
 * through onTick. onClickNext validates the phone and code and calls netApi.smsLogin.
 * onLoginResponse then saves the login with UserManager, calls RongConnector.connect and caches
 * the user's info. The countdown is stopped in onDestroy.
 */
package com.business.shake.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.shake.base.BaseActivity;
import com.business.shake.network.respone.BaseResponse;
import com.business.shake.network.respone.LoginResponse;
import com.business.shake.rong.RongConnector;
import com.business.shake.user.UserManager;
import com.business.shake.util.Countdown;
import com.leqtech.musicCustomer.R;
import com.melvonex.ToastUtil;

import java.util.regex.Pattern;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class LoginMessageActivity extends BaseActivity implements Countdown.TickListener {
    @Bind(R.id.phone)
    EditText mPhoneEdit;
    @Bind(R.id.password)
    EditText mPassword;
    @Bind(R.id.get_password)
    TextView mGetPassword;
    /**
     * Created in onCreate with 60 and this activity as listener. That 60 must match the 60 that
     * onTick subtracts from to build the label.
     */
    Countdown countDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_message_activity_layout);
        ButterKnife.bind(this);
        countDown = new Countdown(60, this);
    }

    @OnClick(R.id.get_password)
    public void getPassword() {
        String phone = mPhoneEdit.getText().toString();
        // This is the same rule as for the login button: a leading 1 followed by ten digits, such
        // as 12345678901.
        if (!Pattern.compile("^(1)\\d{10}$").matcher(phone).matches())
            ToastUtil.show(this, "请输入正确的手机号");
        else {
            showLoading();
            compositeSubscription.add(
                    netApi.postSms(phone)
                            .doOnError(this::onSendError)
                            .onErrorResumeNext(Observable.empty())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::onSendResponse));
        }
    }

    void onSendError(Throwable throwable) {
        dismissLoading();
        ToastUtil.show(this, "网络异常");
    }

    void onSendResponse(BaseResponse baseResponse) {
        dismissLoading();
        if (baseResponse != null && baseResponse.isSuccess()) {
            // onTick(0) disables the button and shows 60 at once, before the first tick arrives.
            // This keeps the user from requesting a second code in between.
            onTick(0);
            showResponseMessage(null, "发送成功");
            countDown.start();
        } else {
            showResponseMessage(baseResponse, "网络异常");
        }
    }

    @OnClick(R.id.next)
    public void onClickNext() {
        String phone = mPhoneEdit.getText().toString();
        String code = mPassword.getText().toString();
        if (!Pattern.compile("^(1)\\d{10}$").matcher(phone).matches())
            ToastUtil.show(this, "请输入正确的手机号");
        else if (TextUtils.isEmpty(code))
            ToastUtil.show(this, "请输入验证码");
        else {
            showLoading();
            compositeSubscription.add(
                    netApi.smsLogin(phone, code)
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

    /**
     * On success a message is shown and the screen closes.
     */
    void onLoginResponse(BaseResponse baseResponse) {
        // Loading is dismissed on both branches. Request errors never arrive here, because
        // doOnError sends them to onNetworkError and the stream then just completes.
        dismissLoading();
        if (baseResponse != null && baseResponse.isSuccess()) {
            UserManager.getInstance().saveLoginResponse((LoginResponse) baseResponse);
            RongConnector.connect(UserManager.getInstance().getRongyunToken().token);
            cacheOwnUserInfo((LoginResponse) baseResponse);
            showResponseMessage(null, "登录成功");
            finish();
        } else {
            showResponseMessage(baseResponse, "网络异常");
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown before teardown, since the countdown holds this activity as its
        // listener.
        countDown.stop();
        super.onDestroy();
    }

    @OnClick(R.id.nav_left)
    public void onClickFinish() {
        finish();
    }

    @Override
    public void onTick(final long seconds) {
        // The label changes inside runOnUiThread, so the update runs on the UI thread whichever
        // thread delivers the tick.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A negative value re-enables the button with its send text. Any other value
                // disables it and shows 60 minus the value. For example, a tick of 15 shows 45,
                // and 0 shows 60.
                if (seconds < 0) {
                    mGetPassword.setEnabled(true);
                    mGetPassword.setText("发送验证码");
                } else {
                    mGetPassword.setEnabled(false);
                    mGetPassword.setText(String.valueOf(60 - seconds));
                }
            }
        });
    }
}
