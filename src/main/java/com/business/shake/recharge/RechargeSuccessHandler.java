/*
 * Hands each emitted value to RechargeActivity.onRechargeSuccess after casting it to
 * RechargeResponse, so it must be subscribed only to a stream of that type.
 */
package com.business.shake.recharge;

import rx.functions.Action1;

import com.business.shake.network.respone.RechargeResponse;

final class RechargeSuccessHandler implements Action1 {
    private final RechargeActivity activity;

    private RechargeSuccessHandler(RechargeActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(RechargeActivity activity) {
        return new RechargeSuccessHandler(activity);
    }

    @Override
    public void call(Object o) {
        activity.onRechargeSuccess((RechargeResponse) o);
    }
}
