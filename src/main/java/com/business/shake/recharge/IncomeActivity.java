/*
 * Shows the user's balance figures. VIP users get an income title and a withdraw button that opens
 * WithdrawalsActivity. Other users get a spending title with relabelled units. onCreate sets the
 * labels once from the VIP flag. onResume calls refreshBalance each time the screen comes to the
 * front, and the response is written in onBalanceLoaded on the main thread, which checks the VIP
 * flag again to choose which money fields fill the two text views.
 */
package com.business.shake.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.shake.base.BaseActivity;
import com.business.shake.network.respone.MoneyResponse;
import com.business.shake.user.UserManager;
import com.leqtech.musicCustomer.R;
import com.melvonex.ToastUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class IncomeActivity extends BaseActivity{
    @Bind(R.id.income_nb)
    TextView mNB;
    @Bind(R.id.income_rnb)
    TextView mRMB;
    @Bind(R.id.income_nb_danwei)
    TextView mNBD;
    @Bind(R.id.income_rnb_danwei)
    TextView mRMBD;
    @Bind(R.id.nav_title)
    TextView mTitle;
    @Bind(R.id.income_button)
    View mIncomeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.income_activity_layout);
        ButterKnife.bind(this);

        // VIP users see their income and may withdraw; others see their spending
        boolean vip = UserManager.getInstance().getUser() != null && UserManager.getInstance().getUser().isVIP();

        mTitle.setText(vip ? "收入" : "支出");
        mIncomeView.setVisibility(vip ? View.VISIBLE : View.GONE);

        // Only non-VIP users get new unit labels. VIP users keep the ones from the layout.
        if(!vip) {
            mRMBD.setText("剩余NB");
            mNBD.setText("充值NB");
        }



    }


    @OnClick(R.id.nav_left) public void onClickLeft(){
        finish();
    }

    @OnClick(R.id.income_button) public void onClickIncomeButton(){
        startActivity(new Intent(this,WithdrawalsActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so the figures are fresh
        // again after returning from the withdrawal screen.
        refreshBalance();
    }

    public void refreshBalance(){
        showLoading();
        // Errors reach onNetworkError and are then swallowed as an empty completion, so
        // onBalanceLoaded only ever receives real responses.
        compositeSubscription.add(netApi
                .money()
                .doOnError(this::onNetworkError)
                .onErrorResumeNext(Observable.empty())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBalanceLoaded)
        );
    }

    private void onNetworkError(Throwable throwable) {
        dismissLoading();
        ToastUtil.show(this, "网络异常");
    }

    private void onBalanceLoaded(MoneyResponse response) {
        dismissLoading();
        if (response == null || response.money == null) {
            showResponseMessage(response, "网络异常");
            return;
        }

        // VIP status is not stored in a field, so it is read from UserManager again here.
        boolean vip = UserManager.getInstance().getUser() != null && UserManager.getInstance().getUser().isVIP();
        
        // VIP: mNB shows useNB and mRMB shows useRNB. Non-VIP: mNB shows allmoney and mRMB shows
        // useNB, matching the unit labels swapped in onCreate.
        if(vip){
            mNB.setText(response.money.useNB);
            mRMB.setText(response.money.useRNB);
        }else {
            mNB.setText(response.money.allmoney);
            mRMB.setText(response.money.useNB);
        }
    }

}
