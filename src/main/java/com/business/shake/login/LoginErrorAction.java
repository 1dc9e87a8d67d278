/*
 * An RxJava Action1 tied to one LoginActivity: call routes each value through callSecondary, which
 * casts it to Throwable and passes it to the activity's onNetworkError.
 */
package com.business.shake.login;

// Forwards a request error to the login screen.
final class LoginErrorAction implements rx.functions.Action1 {
  private final LoginActivity activity;

  private LoginErrorAction(LoginActivity activity) {
    this.activity = activity;
  }

  private static rx.functions.Action1 createSecondary(
      LoginActivity activity) {
    return new LoginErrorAction(activity);
  }

  public static rx.functions.Action1 create(LoginActivity activity) {
    return createSecondary(activity);
  }

  private void callSecondary(Object value) {
    // Anything other than a Throwable or null fails here with ClassCastException.
    activity.onNetworkError((Throwable) value);
  }

  @Override public void call(java.lang.Object o) {
    callSecondary(o);
  }
}
