/*
 * Lets the user pick one of four recharge packages, asks the server for an order, and passes the
 * order to WxPayHelper to start payment. selectedId is shared between onClickItem, which records
 * the choice and highlights it, and onClickNext, which turns it into the amount to send.
 * loadBalance shows the current NB balance when the screen is created, and again after a
 * successful PayEvent reaches onEventMainThread. The right navigation button opens BillActivity.
 */
package com.business.shake.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.business.shake.base.BaseActivity;
import com.business.shake.network.respone.MoneyResponse;
import com.business.shake.network.respone.RechargeResponse;
import com.business.shake.pay.PayEvent;
import com.business.shake.pay.WxPayHelper;
import com.leqtech.musicCustomer.R;
import com.melvonex.ToastUtil;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class RechargeActivity extends BaseActivity{

    /**
     * The array order follows the ids listed here, so index 0 is item_60, the one onCreate marks
     * as selected.
     */
    @Bind({R.id.item_60,R.id.item_300,R.id.item_980,R.id.item_3880})
    View[] mItemViews;

    @Bind(R.id.my_price)
    TextView mMyPrice;

    /**
     * Holds the view id of the chosen package, not an array index. It is compared against R ids in
     * onClickItem and onClickNext.
     */
    private int selectedId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recharge_activity_layout);
        ButterKnife.bind(this);

        // The default id and the highlighted view at index 0 must refer to the same package, or
        // the highlight will not match what gets charged.
        selectedId=R.id.item_60;
        mItemViews[0].setSelected(true);

        loadBalance();
    }

    @OnClick(R.id.nav_right) public void onClickRight(){
        startActivity(new Intent(this, BillActivity.class));
    }

    @OnClick(R.id.nav_left) public void onClickFinish(){
        finish();
    }

    @OnClick({R.id.item_60,R.id.item_300,R.id.item_980,R.id.item_3880}) public void onClickItem(View view){
        selectedId=view.getId();
        // Loops over all four views so that only the tapped one stays selected.
        for(View itemView:mItemViews){
            itemView.setSelected(selectedId==itemView.getId());

        }
    }

    @OnClick(R.id.next_button) public void onClickNext(){

        // Maps the chosen package to the amount string sent to recharge. For example, tapping
        // item_980 sends "50". The initial "5" also covers any id that no case matches.
        String count="5";
        switch (selectedId){
            case R.id.item_60:
                count="5";
                break;
            case R.id.item_300:
                count="30";
                break;
            case R.id.item_980:
                count="50";
                break;
            case R.id.item_3880:
                count="100";
                break;

        }
        showLoading();
        compositeSubscription.add(netApi
                .recharge(count)
                .doOnError(this::onRechargeError)
                .onErrorResumeNext(Observable.empty())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onRechargeSuccess)
        );
    }


    void onRechargeError(Throwable throwable) {
        dismissLoading();
        ToastUtil.show(this, "网络异常");
    }

    void onRechargeSuccess(RechargeResponse response) {
        dismissLoading();

        if(response==null || response.responseData==null){
            showResponseMessage(response, "网络异常");
            return;
        }

        // Starts payment with the order data. The result comes back later as a PayEvent, not in
        // this callback.
        WxPayHelper.payFromResponse(this,response.responseData);
    }

    public void loadBalance(){
        showLoading();
        compositeSubscription.add(netApi
                .money()
                .doOnError(this::onNetworkError)
                .onErrorResumeNext(Observable.empty())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onBalanceLoaded)
        );
    }

    void onNetworkError(Throwable throwable) {
        dismissLoading();
        ToastUtil.show(this, "网络异常");
    }

    void onBalanceLoaded(MoneyResponse response) {
        dismissLoading();

        if(response==null || response.money==null){
            showResponseMessage(response,"网络异常");
            return;
        }

        // A null or empty NB value shows as "0".
        mMyPrice.setText(TextUtils.isEmpty(response.money.NB) ? "0" : response.money.NB);

    }


    /**
     * Receives the payment result; it shows a toast and reloads the balance after a successful payment.
     */
    public void onEventMainThread(PayEvent event){

        // On success the balance is reloaded so the new NB total appears. On failure only a toast
        // is shown.
        if(event.isSuccess()){
            ToastUtil.show(this,"支付成功");
            loadBalance();
        }else{
            ToastUtil.show(this,"支付失败");
        }

    }





}
