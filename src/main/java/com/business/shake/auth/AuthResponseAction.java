package com.business.shake.auth;

import com.business.shake.network.respone.BaseResponse;

/**
 * Result callback for the auth submission. A null value passes the cast, and onAuthResponse treats
 * it as a failure.
 */
final class AuthResponseAction implements c.d.c_2 {
    private final AuthEditActivity activity;

    private AuthResponseAction(AuthEditActivity activity) {
        this.activity = activity;
    }

    public static c.d.c_2 create(AuthEditActivity activity) {
        return new AuthResponseAction(activity);
    }

    private static c.d.c_2 newInstance(AuthEditActivity activity) {
        return new AuthResponseAction(activity);
    }

    @Override
    public void call(Object value) {
        this.activity.onAuthResponse((BaseResponse) value);
    }
}
