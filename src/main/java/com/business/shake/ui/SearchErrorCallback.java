/*
 * Adapts an RxJava error callback to SearchActivity, casting each emitted error to Throwable and
 * passing it to onNetworkError.
 */
package com.business.shake.ui;

import rx.functions.Action1;

final class SearchErrorCallback implements Action1 {
    private final SearchActivity owner;

    private SearchErrorCallback(final SearchActivity owner) {
        this.owner = owner;
    }

    public static Action1 create(final SearchActivity owner) {
        return new SearchErrorCallback(owner);
    }

    @Override public void call(final Object error) {
        owner.onNetworkError((Throwable) error);
    }
}
