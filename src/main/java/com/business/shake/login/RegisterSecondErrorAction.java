/*
 * The doOnError callback for the register request in RegisterSecondActivity.onClickNext: call
 * casts each error to Throwable via callSecondary and passes it to onNetworkError, which dismisses
 * loading and shows a toast.
 */
package com.business.shake.login;

// Forwards a request error to the second registration screen.
final class RegisterSecondErrorAction implements rx.functions.Action1 {
  private final RegisterSecondActivity activity;

  private RegisterSecondErrorAction(RegisterSecondActivity activity) {
    this.activity = activity;
  }

  private static rx.functions.Action1 createSecondary(
      RegisterSecondActivity activity) {
    return new RegisterSecondErrorAction(activity);
  }

  public static rx.functions.Action1 create(RegisterSecondActivity activity) {
    return createSecondary(activity);
  }

  private void callSecondary(Object value) {
    // Runs before onErrorResumeNext swallows the stream's error.
    activity.onNetworkError((Throwable) value);
  }

  @Override public void call(java.lang.Object o) {
    callSecondary(o);
  }
}
