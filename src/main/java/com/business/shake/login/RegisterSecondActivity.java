/*
 * Second registration step: the phone and code from the launching intent are combined with a
 * password typed twice and sent to netApi.register. The reply reaches onRegisterResult through
 * RegisterSecondResponseAction, and errors reach onNetworkError through RegisterSecondErrorAction;
 * both dismiss the loading indicator that onClickNext showed.
 */
package com.business.shake.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.shake.base.BaseActivity;
import com.business.shake.network.respone.BaseResponse;
import com.leqtech.musicCustomer.R;
import com.melvonex.ToastUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class RegisterSecondActivity extends BaseActivity {

    @Bind(R.id.password_0)
    EditText               mPassword1;
    @Bind(R.id.password_1)
    EditText               mPassword2;

    private String phone;
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.register_second_activity_layout);
        ButterKnife.bind(this);

        // getStringExtra gives null for an absent extra, and that null is sent to register
        // unchanged.
        this.phone = getIntent().getStringExtra("phone");
        this.code = getIntent().getStringExtra("code");
    }

    @OnClick(R.id.next)
    public void onClickNext() {
        String msg1 = mPassword1.getText().toString();
        String msg2 = mPassword2.getText().toString();
        // Checks stop at the first failure: empty first field, empty second field, then an exact
        // case-sensitive match, so "abc" and "abC" are rejected; text of only spaces is not empty
        // and passes.
        if (TextUtils.isEmpty(msg1)) {
            ToastUtil.show(this, "请输入密码");
        } else if (TextUtils.isEmpty(msg2)) {
            ToastUtil.show(this, "请重复输入密码");
        } else if (!msg1.equals(msg2)) {
            ToastUtil.show(this, "两次密码不相同，请检查");
        } else {
            showLoading();
            // onErrorResumeNext turns a failure into an empty completion after doOnError has
            // reported it, so the subscriber sees a response or nothing.
            compositeSubscription.add(netApi.register(phone, msg1, code)
                    .doOnError(RegisterSecondErrorAction.create(this))
                    .onErrorResumeNext(Observable.empty())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(RegisterSecondResponseAction.create(this)));
        }
    }

    final void onRegisterResult(BaseResponse baseResponse) {
        dismissLoading();
        // A null response counts as failure; only success closes the screen.
        if (baseResponse != null && baseResponse.isSuccess()) {
            showResponseMessage(null, "注册成功");
            finish();
        } else {
            showResponseMessage(baseResponse, "网络异常");
        }
    }

    final void onNetworkError(Throwable throwable) {
        dismissLoading();
        ToastUtil.show(this, "网络异常");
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
