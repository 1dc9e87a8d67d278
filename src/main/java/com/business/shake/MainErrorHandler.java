package com.business.shake;

import c.d.c_2;

final class MainErrorHandler implements c_2 {
  private final MainActivity activity;

  private MainErrorHandler(MainActivity activity) {
    this.activity = activity;
  }

  public static c_2 create(MainActivity activity) {
    return new MainErrorHandler(activity);
  }

  @Override
  public void call(Object p1) {
    activity.onNetworkError((Throwable) p1);
  }
}
