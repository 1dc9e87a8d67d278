package com.business.shake.recharge;

import c.d.c_2;

/**
 * Passes each value to RechargeActivity.onRechargeError. A non-Throwable value fails the cast with
 * ClassCastException.
 */
final class RechargeFailureHandler implements c_2 {
    private final RechargeActivity activity;

    private RechargeFailureHandler(RechargeActivity activity) {
        this.activity = activity;
    }

    /**
     * Static factory. The constructor is private.
     */
    public static c_2 create(RechargeActivity activity) {
        return new RechargeFailureHandler(activity);
    }

    @Override
    public void call(Object o) {
        activity.onRechargeError((Throwable) o);
    }
}
