/*
 * Turns a load failure for one section into a call to FoundPresenter.onLoadError. It passes along
 * the section position of the request, which the presenter needs to tell whether section 4 has
 * finished.
 */
package com.business.shake.models.found;

final class FoundErrorAction implements rx.functions.Action1 {
  private final FoundPresenter presenter;
  private final int position;

  private FoundErrorAction(FoundPresenter presenter, int position) {
    this.presenter = presenter;
    this.position = position;
  }

  public static rx.functions.Action1 create(FoundPresenter presenter, int position) {
    return new FoundErrorAction(presenter, position);
  }

  @Override public void call(Object error) {
    presenter.onLoadError(position, (Throwable) error);
  }
}
