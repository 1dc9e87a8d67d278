/*
 * Collects a withdrawal request (real name, ID number, account and amount), checks that each field
 * is filled, and posts it together with the logged-in user's username. Checking stops at the first
 * empty field with a toast, so no request is sent until all four are filled. The response goes to
 * onWithdrawSuccess on the main thread. It closes the screen only when BaseResponse reports
 * success, and otherwise shows the server's message or a fallback.
 */
package com.business.shake.recharge;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.shake.base.BaseActivity;
import com.business.shake.network.respone.BaseResponse;
import com.business.shake.user.UserManager;
import com.leqtech.musicCustomer.R;
import com.melvonex.ToastUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class WithdrawalsActivity extends BaseActivity{
    @Bind(R.id.user_name)
    EditText mUserName;
    @Bind(R.id.user_content)
    EditText mUserContent;
    @Bind(R.id.user_number)
    EditText mUserNumber;
    @Bind(R.id.value)
    EditText mValue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.with_drawals_activity_layout);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.nav_left)
    public void onClickLeft(){
        finish();
    }

    @OnClick(R.id.income_button)
    public void onClickWithdrawals(){

        String name=mUserName.getText().toString();
        String content=mUserContent.getText().toString();
        String value=mValue.getText().toString();
        String number=mUserNumber.getText().toString();

        // Fields are checked in the order name, ID number, account, amount, so the toast always
        // names the first empty field in that order.
        if(TextUtils.isEmpty(name)){
            ToastUtil.show(this,"请输入真实的名字");
            return;
        }

        if(TextUtils.isEmpty(content)){
            ToastUtil.show(this,"请输入身份证号");
            return;
        }

        if(TextUtils.isEmpty(number)){
            ToastUtil.show(this,"请输入提现账号");
            return;
        }

        if(TextUtils.isEmpty(value)){
            ToastUtil.show(this,"请输入提现金额");
            return;
        }

        // The loading indicator appears only after validation passes. Both callbacks dismiss it.
        showLoading();

        // The arguments are passed positionally as amount, account, username, ID number, name, so
        // they must stay in the order withdrawalsPost declares.
        compositeSubscription.add(netApi
                .withdrawalsPost(
                        value,
                        number,
                        UserManager.getInstance().getUser().username,
                        content,
                        name
                )
                .doOnError(this::onNetworkError)
                .onErrorResumeNext(Observable.empty())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onWithdrawSuccess)
        );
    }

    void onNetworkError(Throwable throwable) {
        dismissLoading();
        ToastUtil.show(this, "网络异常");
    }

    void onWithdrawSuccess(BaseResponse response){

        dismissLoading();

        // A null response and a response that is not successful are handled the same way: the
        // screen stays open so the user can correct the form and try again.
        if(response==null || !response.isSuccess()){
            showResponseMessage(response,"网络异常");
            return;
        }

        // Closing returns to IncomeActivity, which opens this screen in this package, and its
        // onResume reloads the balance.
        showSuccessMessage(response, "申请提现成功");
        finish();
    }
}
