/*
 * Adapts a LoginMessageActivity into an RxJava Action1: each value given to call is cast to
 * Throwable in callSecondary and delivered to the activity's onNetworkError.
 */
package com.business.shake.login;

// Forwards a login request error to the message login screen.
final class LoginMessageErrorAction implements rx.functions.Action1 {
  private final LoginMessageActivity activity;

  private LoginMessageErrorAction(LoginMessageActivity activity) {
    this.activity = activity;
  }

  private static rx.functions.Action1 createSecondary(
      LoginMessageActivity activity) {
    return new LoginMessageErrorAction(activity);
  }

  /**
   * With the constructor private, create is the only entry point.
   */
  public static rx.functions.Action1 create(LoginMessageActivity activity) {
    return createSecondary(activity);
  }

  private void callSecondary(Object value) {
    activity.onNetworkError((Throwable) value);
  }

  @Override public void call(java.lang.Object o) {
    callSecondary(o);
  }
}
