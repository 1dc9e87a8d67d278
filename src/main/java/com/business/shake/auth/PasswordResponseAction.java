/*
 * Bridges RxJava to AuthActivity as the subscriber of the SMS request. It casts each reply to
 * BaseResponse and passes it to onPasswordResponse; the cast throws ClassCastException if a value
 * of another type arrives.
 */
package com.business.shake.auth;

import com.business.shake.network.respone.BaseResponse;

final class PasswordResponseAction implements rx.functions.Action1 {
    private final AuthActivity activity;

    private PasswordResponseAction(AuthActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(AuthActivity activity) {
        return new PasswordResponseAction(activity);
    }

    private static rx.functions.Action1 newInstance(AuthActivity activity) {
        return new PasswordResponseAction(activity);
    }

    @Override
    public void call(Object value) {
        this.activity.onPasswordResponse((BaseResponse) value);
    }
}
