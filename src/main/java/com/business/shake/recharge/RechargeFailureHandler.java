/*
 * Passes each emitted value, cast to Throwable, to RechargeActivity.onRechargeError, so a value
 * that is not a Throwable throws ClassCastException.
 */
package com.business.shake.recharge;

import rx.functions.Action1;

final class RechargeFailureHandler implements Action1 {
    private final RechargeActivity activity;

    private RechargeFailureHandler(RechargeActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(RechargeActivity activity) {
        return new RechargeFailureHandler(activity);
    }

    @Override
    public void call(Object o) {
        activity.onRechargeError((Throwable) o);
    }
}
