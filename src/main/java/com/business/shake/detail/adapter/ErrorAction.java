/*
 * Adapts an RxJava error callback to a UserAnswerAdapter view holder: each Throwable given to call
 * is handed to that holder's onListenError.
 */
package com.business.shake.detail.adapter;

import rx.functions.Action1;

final class ErrorAction implements Action1<Throwable> {
  private final UserAnswerAdapter.ViewHolder holder;

  private ErrorAction(UserAnswerAdapter.ViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void call(Throwable throwable) {
    holder.onListenError(throwable);
  }

  public static Action1<Throwable> of(UserAnswerAdapter.ViewHolder holder) {
    return new ErrorAction(holder);
  }
}
