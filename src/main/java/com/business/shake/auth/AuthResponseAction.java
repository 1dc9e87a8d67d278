/*
 * Bridges RxJava to AuthEditActivity for the authUser request. As the subscriber, it casts each
 * reply to BaseResponse and passes it to onAuthResponse, which runs on the main thread because
 * observeOn comes before subscribe.
 */
package com.business.shake.auth;

import com.business.shake.network.respone.BaseResponse;

final class AuthResponseAction implements rx.functions.Action1 {
    private final AuthEditActivity activity;

    private AuthResponseAction(AuthEditActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(AuthEditActivity activity) {
        return new AuthResponseAction(activity);
    }

    private static rx.functions.Action1 newInstance(AuthEditActivity activity) {
        return new AuthResponseAction(activity);
    }

    @Override
    public void call(Object value) {
        this.activity.onAuthResponse((BaseResponse) value);
    }
}
