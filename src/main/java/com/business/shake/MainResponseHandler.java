/*
 * Adapts MainActivity.onUserInfoLoaded to an RxJava Action1 subscriber; the raw item is cast to
 * UserInfoResponse2, so any other emitted type throws ClassCastException.
 */
package com.business.shake;

import com.business.shake.network.respone.UserInfoResponse2;

import rx.functions.Action1;

final class MainResponseHandler implements Action1 {
  private final MainActivity activity;

  private MainResponseHandler(MainActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MainActivity activity) {
    return new MainResponseHandler(activity);
  }

  @Override
  public void call(Object response) {
    activity.onUserInfoLoaded((UserInfoResponse2) response);
  }
}
