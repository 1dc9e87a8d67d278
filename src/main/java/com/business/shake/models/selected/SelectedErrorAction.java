/*
 * Wraps a SelectedFragment as an RxJava Action1 that forwards each received item to
 * fragment.showError, for use as the error callback of a subscription.
 */
package com.business.shake.models.selected;

import rx.functions.Action1;

final class SelectedErrorAction implements Action1 {
  private final SelectedFragment fragment;

  private SelectedErrorAction(SelectedFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(Object throwable) {
    // Only Throwable items may arrive here; any other type makes the cast throw
    // ClassCastException.
    fragment.showError((Throwable) throwable);
  }

  public static Action1 create(SelectedFragment fragment) {
    return new SelectedErrorAction(fragment);
  }

  private static Action1 newInstance(SelectedFragment fragment) {
    return new SelectedErrorAction(fragment);
  }
}
