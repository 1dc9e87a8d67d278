package com.business.shake.recharge;

import c.d.c_2;

/**
 * Hands the value given to call to RechargeActivity.onNetworkError. It must be a Throwable, or the
 * cast throws ClassCastException.
 */
final class RechargeErrorHandler implements c_2 {
    private final RechargeActivity activity;

    private RechargeErrorHandler(RechargeActivity activity) {
        this.activity = activity;
    }

    /**
     * Static factory. The constructor stays private so instances come only from here.
     */
    public static c_2 create(RechargeActivity activity) {
        return new RechargeErrorHandler(activity);
    }

    @Override
    public void call(Object o) {
        activity.onNetworkError((Throwable) o);
    }
}
