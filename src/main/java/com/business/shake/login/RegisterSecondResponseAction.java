/*
 * The subscriber for the register request in RegisterSecondActivity.onClickNext: each value
 * reaching call is cast to BaseResponse in callSecondary and handed to onRegisterResult.
 */
package com.business.shake.login;

import com.business.shake.network.respone.BaseResponse;

// Forwards the register response to the second registration screen.
final class RegisterSecondResponseAction implements rx.functions.Action1 {
  private final RegisterSecondActivity activity;

  private RegisterSecondResponseAction(RegisterSecondActivity activity) {
    this.activity = activity;
  }

  private static rx.functions.Action1 createSecondary(
      RegisterSecondActivity activity) {
    return new RegisterSecondResponseAction(activity);
  }

  public static rx.functions.Action1 create(RegisterSecondActivity activity) {
    return createSecondary(activity);
  }

  private void callSecondary(Object value) {
    // onRegisterResult treats a null response as failure, so a null passing this cast is handled
    // there.
    activity.onRegisterResult((BaseResponse) value);
  }

  @Override public void call(java.lang.Object o) {
    callSecondary(o);
  }
}
