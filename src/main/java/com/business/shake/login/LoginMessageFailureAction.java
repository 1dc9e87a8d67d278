/*
 * An RxJava Action1 holding one LoginMessageActivity; call hands each value to callSecondary,
 * which casts it to Throwable and invokes onSendError on that activity.
 */
package com.business.shake.login;

// Forwards a send request error to the message login screen.
final class LoginMessageFailureAction implements rx.functions.Action1 {
  private final LoginMessageActivity activity;

  private LoginMessageFailureAction(LoginMessageActivity activity) {
    this.activity = activity;
  }

  private static rx.functions.Action1 createSecondary(
      LoginMessageActivity activity) {
    return new LoginMessageFailureAction(activity);
  }

  public static rx.functions.Action1 create(LoginMessageActivity activity) {
    return createSecondary(activity);
  }

  private void callSecondary(Object value) {
    // A value that is not a Throwable makes this cast throw ClassCastException.
    activity.onSendError((Throwable) value);
  }

  @Override public void call(java.lang.Object o) {
    callSecondary(o);
  }
}
