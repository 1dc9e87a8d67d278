package com.business.shake.recharge;

import c.d.c_2;

/**
 * Passes each value to WithdrawalsActivity.onNetworkError. A non-Throwable value fails the cast.
 */
final class WithdrawalsErrorHandler implements c_2 {
    private final WithdrawalsActivity activity;

    private WithdrawalsErrorHandler(WithdrawalsActivity activity) {
        this.activity = activity;
    }

    /**
     * Static factory. The constructor is private.
     */
    public static c_2 create(WithdrawalsActivity activity) {
        return new WithdrawalsErrorHandler(activity);
    }

    @Override
    public void call(Object o) {
        activity.onNetworkError((Throwable) o);
    }
}
