/*
 * Delivers an emitted value to RechargeActivity.onBalanceLoaded; call casts it to MoneyResponse,
 * so this action suits only a stream of MoneyResponse items.
 */
package com.business.shake.recharge;

import rx.functions.Action1;

import com.business.shake.network.respone.MoneyResponse;

final class RechargeMoneyHandler implements Action1 {
    private final RechargeActivity activity;

    private RechargeMoneyHandler(RechargeActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(RechargeActivity activity) {
        return new RechargeMoneyHandler(activity);
    }

    @Override
    public void call(Object o) {
        activity.onBalanceLoaded((MoneyResponse) o);
    }
}
