/*
 * First registration step. The user enters a phone number, requests an SMS code through
 * netApi.postSms, then types the code. Sending works as in SMS login, with a 60-second Countdown
 * driving the send button's label through onTick. The next button checks only the phone format and
 * that the code is non-empty. It then hands both to RegisterSecondActivity as the phone and code
 * extras.
 */
package com.business.shake.login;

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

public class RegisterFirstActivity extends BaseActivity implements Countdown.TickListener {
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
        setContentView(R.layout.register_first_activity_layout);
        ButterKnife.bind(this);
        countDown = new Countdown(60, this);
    }

    @OnClick(R.id.get_password)
    public void getPassword() {
        String phone = mPhoneEdit.getText().toString();
        if (!Pattern.compile("^(1)\\d{10}$").matcher(phone).matches())
            ToastUtil.show(this, "请输入正确的手机号");
        else {
            showLoading();
            compositeSubscription.add(
                    netApi.postSms(phone)
                            .doOnError(this::onNetworkError)
                            .onErrorResumeNext(Observable.empty())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::onSendResponse));
        }
    }

    void onNetworkError(Throwable throwable) {
        dismissLoading();
        ToastUtil.show(this, "网络异常");
    }

    void onSendResponse(BaseResponse baseResponse) {
        dismissLoading();
        if (baseResponse != null && baseResponse.isSuccess()) {
            // Disables the button and shows 60 before the countdown starts, which blocks a second
            // send.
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
            // This screen is not finished, so it remains beneath the second step.
            startActivity(new Intent(this, RegisterSecondActivity.class)
                    .putExtra("phone", phone)
                    .putExtra("code", code));
        }
    }

    @Override
    protected void onDestroy() {
        countDown.stop();
        super.onDestroy();
    }

    @OnClick(R.id.nav_left)
    public void onClickFinish() {
        finish();
    }

    @Override
    public void onTick(final long seconds) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (seconds < 0) {
                    mGetPassword.setEnabled(true);
                    mGetPassword.setText("发送验证码");
                } else {
                    mGetPassword.setEnabled(false);
                    // With the count of 60 set in onCreate, a tick of 0 shows 60 and a tick of 59
                    // shows 1. A negative tick restores the send text and enables the button.
                    mGetPassword.setText(String.valueOf(60 - seconds));
                }
            }
        });
    }
}
