package com.business.shake.auth;

/**
 * Error callback for the auth submission. It forwards the value as a Throwable to
 * AuthEditActivity.onNetworkError.
 */
final class AuthErrorAction implements c.d.c_2 {
    private final AuthEditActivity activity;

    private AuthErrorAction(AuthEditActivity activity) {
        this.activity = activity;
    }

    public static c.d.c_2 create(AuthEditActivity activity) {
        return new AuthErrorAction(activity);
    }

    private static c.d.c_2 newInstance(AuthEditActivity activity) {
        return new AuthErrorAction(activity);
    }

    @Override
    public void call(Object value) {
        this.activity.onNetworkError((Throwable) value);
    }
}
