/*
 * Passes each emitted value, cast to BaseResponse, to WithdrawalsActivity.onWithdrawSuccess; a
 * value of another type throws ClassCastException in call.
 */
package com.business.shake.recharge;

import rx.functions.Action1;

import com.business.shake.network.respone.BaseResponse;

final class WithdrawalsResultHandler implements Action1 {
    private final WithdrawalsActivity activity;

    private WithdrawalsResultHandler(WithdrawalsActivity activity) {
        this.activity = activity;
    }

    public static Action1 create(WithdrawalsActivity activity) {
        return new WithdrawalsResultHandler(activity);
    }

    @Override
    public void call(Object o) {
        activity.onWithdrawSuccess((BaseResponse) o);
    }

}
