/*
 * Wraps NewestFragment.showError as an untyped Action1 for doOnError. call casts the received
 * object to Throwable, and create is the only way to build one.
 */
package com.business.shake.models.newest;

import rx.functions.Action1;

/** Passes a failed newest-list request on to the fragment. */
final class NewestErrorAction implements Action1 {
  private final NewestFragment fragment;

  private NewestErrorAction(final NewestFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(final NewestFragment fragment) {
    return new NewestErrorAction(fragment);
  }

  @Override public void call(final Object error) {
    fragment.showError((Throwable) error);
  }
}
