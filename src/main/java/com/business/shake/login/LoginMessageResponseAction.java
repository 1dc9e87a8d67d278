/*
 * An RxJava Action1 for one LoginMessageActivity: call forwards each emitted value via
 * callSecondary, which casts it to BaseResponse and calls the activity's onLoginResponse.
 */
package com.business.shake.login;

import com.business.shake.network.respone.BaseResponse;

// Forwards a login response to the message login screen.
final class LoginMessageResponseAction implements rx.functions.Action1 {
  private final LoginMessageActivity activity;

  private LoginMessageResponseAction(LoginMessageActivity activity) {
    this.activity = activity;
  }

  private static rx.functions.Action1 createSecondary(
      LoginMessageActivity activity) {
    return new LoginMessageResponseAction(activity);
  }

  public static rx.functions.Action1 create(LoginMessageActivity activity) {
    return createSecondary(activity);
  }

  private void callSecondary(Object value) {
    // A null value passes the cast and arrives as null; any other non-BaseResponse type throws
    // ClassCastException.
    activity.onLoginResponse((BaseResponse) value);
  }

  @Override public void call(java.lang.Object o) {
    callSecondary(o);
  }
}
