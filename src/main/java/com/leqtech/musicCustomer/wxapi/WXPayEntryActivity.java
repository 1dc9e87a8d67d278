/*
 * Receives the WeChat pay callback: onCreate hands the launching intent to the WeChat API, which
 * calls back onResp with the result. onResp maps ERR_OK to success and every other code, a user
 * cancel included, to failure, posts the result as a PayEvent on the default EventBus and closes
 * the activity.
 */
package com.leqtech.musicCustomer.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.business.shake.pay.PayEvent;
import com.business.shake.pay.WxPayHelper;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * WeChat hands the pay result to this Activity; it passes it on to RechargeActivity as a PayEvent.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, WxPayHelper.appId).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        EventBus.getDefault().post(new PayEvent(resp.errCode == BaseResp.ErrCode.ERR_OK ? PayEvent.STATES_SUCCESS : PayEvent.STATES_FAIELD));
        finish();
    }
}
