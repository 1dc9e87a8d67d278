/*
 * Wraps a SelectedFragment as an RxJava Action1 that forwards each received item to
 * fragment.onAdError, not to showError as SelectedErrorAction does.
 */
package com.business.shake.models.selected;

import rx.functions.Action1;

final class SelectedFailureAction implements Action1 {
  private final SelectedFragment fragment;

  private SelectedFailureAction(SelectedFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(Object throwable) {
    // Only Throwable items may arrive here; any other type makes the cast throw
    // ClassCastException.
    fragment.onAdError((Throwable) throwable);
  }

  public static Action1 create(SelectedFragment fragment) {
    return new SelectedFailureAction(fragment);
  }

  private static Action1 newInstance(SelectedFragment fragment) {
    return new SelectedFailureAction(fragment);
  }
}
