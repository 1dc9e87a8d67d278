package com.business.shake;

import com.business.shake.network.respone.UserInfoResponse2;

import c.d.c_2;

final class MainResponseHandler implements c_2 {
  private final MainActivity activity;

  private MainResponseHandler(MainActivity activity) {
    this.activity = activity;
  }

  public static c_2 create(MainActivity activity) {
    return new MainResponseHandler(activity);
  }

  @Override
  public void call(Object p1) {
    activity.onUserInfoLoaded((UserInfoResponse2) p1);
  }
}
