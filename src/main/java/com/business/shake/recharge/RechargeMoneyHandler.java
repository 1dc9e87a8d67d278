package com.business.shake.recharge;

import c.d.c_2;

import com.business.shake.network.respone.MoneyResponse;

/**
 * Passes each value to RechargeActivity.onBalanceLoaded. The value must be a MoneyResponse, or the
 * cast throws.
 */
final class RechargeMoneyHandler implements c_2 {
    private final RechargeActivity activity;

    private RechargeMoneyHandler(RechargeActivity activity) {
        this.activity = activity;
    }

    /**
     * Static factory. The constructor is private.
     */
    public static c_2 create(RechargeActivity activity) {
        return new RechargeMoneyHandler(activity);
    }

    @Override
    public void call(Object o) {
        activity.onBalanceLoaded((MoneyResponse) o);
    }
}
