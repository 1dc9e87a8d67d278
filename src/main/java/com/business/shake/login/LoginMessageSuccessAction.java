/*
 * Wraps one LoginMessageActivity as an RxJava Action1; each value reaching call is cast to
 * BaseResponse in callSecondary and passed to onSendResponse.
 */
package com.business.shake.login;

import com.business.shake.network.respone.BaseResponse;

// Forwards a send response to the message login screen.
final class LoginMessageSuccessAction implements rx.functions.Action1 {
  private final LoginMessageActivity activity;

  private LoginMessageSuccessAction(LoginMessageActivity activity) {
    this.activity = activity;
  }

  private static rx.functions.Action1 createSecondary(
      LoginMessageActivity activity) {
    return new LoginMessageSuccessAction(activity);
  }

  /**
   * The private constructor makes this the only way to get an instance.
   */
  public static rx.functions.Action1 create(LoginMessageActivity activity) {
    return createSecondary(activity);
  }

  private void callSecondary(Object value) {
    activity.onSendResponse((BaseResponse) value);
  }

  @Override public void call(java.lang.Object o) {
    callSecondary(o);
  }
}
