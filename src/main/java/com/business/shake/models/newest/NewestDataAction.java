/*
 * Wraps NewestFragment.showVoices as an untyped Action1 for subscribe. create hides the
 * constructor, and call casts each emitted object to NewestResponse before handing it over.
 */
package com.business.shake.models.newest;

import rx.functions.Action1;

import com.business.shake.network.respone.NewestResponse;

/** Passes the loaded newest list on to the fragment. */
final class NewestDataAction implements Action1 {
  private final NewestFragment fragment;

  private NewestDataAction(final NewestFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(final NewestFragment fragment) {
    return new NewestDataAction(fragment);
  }

  @Override public void call(final Object response) {
    fragment.showVoices((NewestResponse) response);
  }
}
