package com.business.shake.login;

import com.business.shake.network.respone.BaseResponse;

// Forwards the register response to the second registration screen.
final class RegisterSecondResponseAction implements c.d.c_2 {
  private final RegisterSecondActivity activity;

  private RegisterSecondResponseAction(RegisterSecondActivity activity) {
    this.activity = activity;
  }

  private static c.d.c_2 createSecondary(
      RegisterSecondActivity activity) {
    return new RegisterSecondResponseAction(activity);
  }

  public static c.d.c_2 create(RegisterSecondActivity activity) {
    return createSecondary(activity);
  }

  private void callSecondary(Object value) {
    // Routes to onRegisterResult, which handles a null response as well as a failed one.
    activity.onRegisterResult((BaseResponse) value);
  }

  @Override public void call(java.lang.Object o) {
    callSecondary(o);
  }
}
