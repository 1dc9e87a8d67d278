/*
 * Rx callback that casts its argument to Throwable and hands it to BaseActivity.onNetworkError;
 * registerWithOauth attaches it with doOnError.
 */
package com.business.shake.base;

final class LoginErrorAction implements rx.functions.Action1 {
    private final BaseActivity activity;

    private LoginErrorAction(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object error) {
        activity.onNetworkError((Throwable) error);
    }

    public static rx.functions.Action1 create(BaseActivity activity) {
        return new LoginErrorAction(activity);
    }

}
