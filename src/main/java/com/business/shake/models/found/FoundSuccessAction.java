/*
 * Turns a successful response for one section into a call to FoundPresenter.onLoadSuccess. It tags
 * the response with the request's section position, so the presenter stores it under the right key
 * and can tell when section 4 has been handled.
 */
package com.business.shake.models.found;

import com.business.shake.network.respone.FoundResponse;

final class FoundSuccessAction implements rx.functions.Action1 {
  private final FoundPresenter presenter;
  private final int position;

  private FoundSuccessAction(FoundPresenter presenter, int position) {
    this.presenter = presenter;
    this.position = position;
  }

  public static rx.functions.Action1 create(FoundPresenter presenter, int position) {
    return new FoundSuccessAction(presenter, position);
  }

  @Override public void call(Object response) {
    presenter.onLoadSuccess(position, (FoundResponse) response);
  }
}
