/*
 * Adapts an RxJava success callback to a UserAnswerAdapter view holder: each BaseResponse given to
 * call goes to the holder's onListenResponse, and instances come only from the static of factory.
 */
package com.business.shake.detail.adapter;

import com.business.shake.network.respone.BaseResponse;

import rx.functions.Action1;

final class ResponseAction implements Action1<BaseResponse> {
  private final UserAnswerAdapter.ViewHolder holder;

  private ResponseAction(UserAnswerAdapter.ViewHolder holder) {
    this.holder = holder;
  }

  @Override
  public void call(BaseResponse response) {
    holder.onListenResponse(response);
  }

  public static Action1<BaseResponse> of(UserAnswerAdapter.ViewHolder holder) {
    return new ResponseAction(holder);
  }
}
