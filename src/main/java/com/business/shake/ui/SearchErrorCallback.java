package com.business.shake.ui;

import c.d.c_2;

/**
 * Forwards a request error to SearchActivity; the cast assumes a Throwable.
 */
final class SearchErrorCallback implements c_2 {
    private final SearchActivity owner;

    private SearchErrorCallback(final SearchActivity owner) {
        this.owner = owner;
    }

    public static c_2 create(final SearchActivity owner) {
        return new SearchErrorCallback(owner);
    }

    @Override public void call(final Object error) {
        owner.onNetworkError((Throwable) error);
    }
}
