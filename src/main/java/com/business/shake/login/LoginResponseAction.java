/*
 * An RxJava Action1 bound to one LoginActivity: call sends every value through callSecondary,
 * which casts it to BaseResponse and calls onLoginResponse.
 */
package com.business.shake.login;

import com.business.shake.network.respone.BaseResponse;

// Forwards a login response to the login screen.
final class LoginResponseAction implements rx.functions.Action1 {
  private final LoginActivity activity;

  private LoginResponseAction(LoginActivity activity) {
    this.activity = activity;
  }

  private static rx.functions.Action1 createSecondary(
      LoginActivity activity) {
    return new LoginResponseAction(activity);
  }

  public static rx.functions.Action1 create(LoginActivity activity) {
    return createSecondary(activity);
  }

  private void callSecondary(Object value) {
    // null survives the cast unchanged; a value of another type throws ClassCastException.
    activity.onLoginResponse((BaseResponse) value);
  }

  @Override public void call(java.lang.Object o) {
    callSecondary(o);
  }
}
