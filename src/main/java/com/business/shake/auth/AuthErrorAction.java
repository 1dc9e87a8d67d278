/*
 * Bridges RxJava to AuthEditActivity for the authUser request. Used with doOnError, it casts each
 * value it receives to Throwable and passes it to the activity's onNetworkError.
 */
package com.business.shake.auth;

final class AuthErrorAction implements rx.functions.Action1 {
    private final AuthEditActivity activity;

    private AuthErrorAction(AuthEditActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(AuthEditActivity activity) {
        return new AuthErrorAction(activity);
    }

    private static rx.functions.Action1 newInstance(AuthEditActivity activity) {
        return new AuthErrorAction(activity);
    }

    @Override
    public void call(Object value) {
        this.activity.onNetworkError((Throwable) value);
    }
}
