/*
 * Forwards an RxJava error to RechargeActivity.onNetworkError, casting the emitted value to
 * Throwable, with create wrapping the activity for subscription.
 */
package com.business.shake.recharge;

import rx.functions.Action1;

final class RechargeErrorHandler implements Action1 {
    private final RechargeActivity activity;

    private RechargeErrorHandler(RechargeActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(RechargeActivity activity) {
        return new RechargeErrorHandler(activity);
    }

    @Override
    public void call(Object o) {
        activity.onNetworkError((Throwable) o);
    }
}
