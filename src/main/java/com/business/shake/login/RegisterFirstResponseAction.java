/*
 * An RxJava Action1 that delivers each value it receives to one RegisterFirstActivity:
 * callSecondary casts it to BaseResponse and calls onSendResponse.
 */
package com.business.shake.login;

import com.business.shake.network.respone.BaseResponse;

// Forwards a send response to the first registration screen.
final class RegisterFirstResponseAction implements rx.functions.Action1 {
  private final RegisterFirstActivity activity;

  private RegisterFirstResponseAction(RegisterFirstActivity activity) {
    this.activity = activity;
  }

  private static rx.functions.Action1 createSecondary(
      RegisterFirstActivity activity) {
    return new RegisterFirstResponseAction(activity);
  }

  public static rx.functions.Action1 create(RegisterFirstActivity activity) {
    return createSecondary(activity);
  }

  private void callSecondary(Object value) {
    // A null value reaches onSendResponse as null; a value of any other type throws
    // ClassCastException at this cast.
    activity.onSendResponse((BaseResponse) value);
  }

  @Override public void call(java.lang.Object o) {
    callSecondary(o);
  }
}
