package com.business.shake.search;

import c.d.c_2;

/**
 * Holds the fragment strongly for as long as the request holds this action. call expects a
 * Throwable.
 */
final class SearchErrorAction implements c_2 {

    private final SearchResultFragment fragment;

    private SearchErrorAction(SearchResultFragment fragment){
        this.fragment = fragment;
    }

    public static c_2 create(SearchResultFragment fragment) {
        return new SearchErrorAction(fragment);
    }

    private static c_2 wrap(SearchResultFragment fragment) {
        return new SearchErrorAction(fragment);
    }

    @Override
    public void call(Object t) {
        fragment.onError((Throwable) t);
    }
}
