/*
 * Rx callback that casts each emitted value to LoginResponse and passes it to
 * BaseActivity.onLoginSuccess; a value of any other type throws ClassCastException.
 */
package com.business.shake.base;

import com.business.shake.network.respone.LoginResponse;

final class LoginSuccessAction implements rx.functions.Action1 {
    private final BaseActivity activity;

    private LoginSuccessAction(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object response) {
        activity.onLoginSuccess((LoginResponse) response);
    }

    public static rx.functions.Action1 create(BaseActivity activity) {
        return new LoginSuccessAction(activity);
    }

}
