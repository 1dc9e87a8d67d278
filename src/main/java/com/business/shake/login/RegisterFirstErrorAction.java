/*
 * An RxJava Action1 holding one RegisterFirstActivity; each value passed to call goes through
 * callSecondary, is cast to Throwable and reaches the activity's onNetworkError.
 */
package com.business.shake.login;

// Forwards a request error to the first registration screen.
final class RegisterFirstErrorAction implements rx.functions.Action1 {
  private final RegisterFirstActivity activity;

  private RegisterFirstErrorAction(RegisterFirstActivity activity) {
    this.activity = activity;
  }

  private static rx.functions.Action1 createSecondary(
      RegisterFirstActivity activity) {
    return new RegisterFirstErrorAction(activity);
  }

  /**
   * Instances come only from here, since the constructor is private.
   */
  public static rx.functions.Action1 create(RegisterFirstActivity activity) {
    return createSecondary(activity);
  }

  private void callSecondary(Object value) {
    activity.onNetworkError((Throwable) value);
  }

  @Override public void call(java.lang.Object o) {
    callSecondary(o);
  }
}
