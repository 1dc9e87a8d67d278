/*
 * Collects a mobile number and an SMS code, then hands both to AuthEditActivity. getPassword
 * checks the number and posts an SMS request, and the reply comes back through
 * PasswordResponseAction or PasswordErrorAction into onPasswordResponse or onNetworkError. A
 * successful send starts a Countdown built with 60, whose onTick callbacks keep the send button
 * disabled and showing a number. A negative tick value re-enables the button, and onDestroy stops
 * the countdown.
 */
package com.business.shake.auth;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.shake.base.BaseActivity;
import com.business.shake.network.respone.BaseResponse;
import com.business.shake.util.Countdown;
import com.leqtech.musicCustomer.R;
import com.melvonex.ToastUtil;

import java.util.regex.Pattern;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class AuthActivity extends BaseActivity implements Countdown.TickListener {
    @Bind(R.id.phone)
    EditText mPhoneEdit;
    @Bind(R.id.password)
    EditText mPassword;
    @Bind(R.id.get_password)
    TextView mGetPassword;

    Countdown countDown;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auth_activity_layout);
        ButterKnife.bind(this);

        countDown = new Countdown(60,this);

    }

    @OnClick(R.id.nav_left)
    public void onClickFinish() {
        finish();
    }

    @OnClick(R.id.get_password)
    public void getPassword() {

        String phone = mPhoneEdit.getText().toString();
        // a mobile number: "1" followed by ten digits
        Pattern pattern = Pattern.compile("^(1)\\d{10}$");
        if (pattern.matcher(phone).matches()) {
            showLoading();
            // doOnError reports the failure to onNetworkError, then onErrorResumeNext swallows it
            // by completing empty. The subscriber therefore only receives a reply, delivered on
            // the main thread.
            compositeSubscription.add(netApi.postSms(phone).doOnError(PasswordErrorAction.create(this)).onErrorResumeNext(Observable.empty()).observeOn(AndroidSchedulers.mainThread()).subscribe(PasswordResponseAction.create(this)));
        } else {
            ToastUtil.show(this,"请输入正确的手机号");
        }

    }

    void onNetworkError(Throwable throwable) {
        dismissLoading();
        ToastUtil.show(this,"网络异常");
    }

    void onPasswordResponse(BaseResponse response) {
        dismissLoading();
        if (response != null && response.isSuccess()) {
            // Calling onTick(0) directly disables the button and shows 60 before the first
            // countdown tick arrives, so the button cannot be tapped again in between.
            onTick(0);
            showResponseMessage(null,"发送成功");
            countDown.start();
        } else {
            showResponseMessage(response,"网络异常");
        }
    }

    @OnClick(R.id.next)
    public void onClickNext() {
        String phone = mPhoneEdit.getText().toString();
        // The number is checked again because the field may have been edited after the code was
        // sent.
        Pattern pattern = Pattern.compile("^(1)\\d{10}$");
        if (!pattern.matcher(phone).matches()) {
            ToastUtil.show(this,"请输入正确的手机号");
            return;
        }

        String password = mPassword.getText().toString();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.show(this,"请输入验证码");
            return;
        }

        startActivity(new Intent(this, AuthEditActivity.class).putExtra("phone", phone).putExtra("code",password));
        finish();
    }

    @Override
    protected void onDestroy() {
        countDown.stop();
        super.onDestroy();
    }

    @Override
    public void onTick(final long remainTime) {
        // runOnUiThread lets Countdown call this from any thread while the view changes still
        // happen on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (remainTime < 0) {
                    mGetPassword.setEnabled(true);
                    mGetPassword.setText("发送验证码");
                } else {
                    mGetPassword.setEnabled(false);
                    // The label is 60 minus remainTime: 0 gives 60, and 15 gives 45.
                    mGetPassword.setText(String.valueOf(60 - remainTime));
                }
            }
        });


    }
}
