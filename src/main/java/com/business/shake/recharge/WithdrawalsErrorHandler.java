/*
 * Routes an RxJava error to WithdrawalsActivity.onNetworkError by casting the emitted value to
 * Throwable; create wraps the activity it reports to.
 */
package com.business.shake.recharge;

import rx.functions.Action1;

final class WithdrawalsErrorHandler implements Action1 {
    private final WithdrawalsActivity activity;

    private WithdrawalsErrorHandler(WithdrawalsActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(WithdrawalsActivity activity) {
        return new WithdrawalsErrorHandler(activity);
    }

    @Override
    public void call(Object o) {
        activity.onNetworkError((Throwable) o);
    }
}
