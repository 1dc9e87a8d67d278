/*
 * Adapts MainActivity.onNetworkError to an RxJava Action1 for doOnError, casting the untyped
 * argument to Throwable.
 */
package com.business.shake;

import rx.functions.Action1;

final class MainErrorHandler implements Action1 {
  private final MainActivity activity;

  private MainErrorHandler(MainActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(MainActivity activity) {
    return new MainErrorHandler(activity);
  }

  @Override
  public void call(Object error) {
    activity.onNetworkError((Throwable) error);
  }
}
