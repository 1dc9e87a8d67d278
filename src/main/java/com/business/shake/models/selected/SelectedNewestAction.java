/*
 * Adapts a SelectedFragment to the RxJava Action1 callback shape, so a subscription can deliver
 * each emitted item to fragment.showVoices.
 */
package com.business.shake.models.selected;

import com.business.shake.network.respone.NewestResponse;

import rx.functions.Action1;

final class SelectedNewestAction implements Action1 {
  private final SelectedFragment fragment;

  private SelectedNewestAction(SelectedFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(Object newestResponse) {
    // Items must be NewestResponse instances or the cast throws ClassCastException; a null item
    // passes the cast and reaches showVoices as null.
    fragment.showVoices((NewestResponse) newestResponse);
  }

  public static Action1 create(SelectedFragment fragment) {
    return new SelectedNewestAction(fragment);
  }

  private static Action1 newInstance(SelectedFragment fragment) {
    return new SelectedNewestAction(fragment);
  }
}
