/*
 * Bridges RxJava to AuthActivity for the SMS request. Used with doOnError, it casts each value it
 * receives to Throwable and passes it to the activity's onNetworkError.
 */
package com.business.shake.auth;

final class PasswordErrorAction implements rx.functions.Action1 {
    private final AuthActivity activity;

    private PasswordErrorAction(AuthActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(AuthActivity activity) {
        return new PasswordErrorAction(activity);
    }

    private static rx.functions.Action1 newInstance(AuthActivity activity) {
        return new PasswordErrorAction(activity);
    }

    @Override
    public void call(Object value) {
        this.activity.onNetworkError((Throwable) value);
    }
}
