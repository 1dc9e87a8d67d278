/*
 * Adapts a SelectedFragment to the RxJava Action1 callback shape, so a subscription that loads ads
 * can hand each emitted item to fragment.showAds.
 */
package com.business.shake.models.selected;

import com.business.shake.network.respone.AdResponse;

import rx.functions.Action1;

final class SelectedAdLoadAction implements Action1 {
  private final SelectedFragment fragment;

  private SelectedAdLoadAction(SelectedFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void call(Object adResponse) {
    // The item is cast to AdResponse, so emitting any other type throws ClassCastException; a null
    // item passes the cast and reaches showAds as null.
    fragment.showAds((AdResponse) adResponse);
  }

  public static Action1 create(SelectedFragment fragment) {
    return new SelectedAdLoadAction(fragment);
  }

  private static Action1 newInstance(SelectedFragment fragment) {
    return new SelectedAdLoadAction(fragment);
  }
}
