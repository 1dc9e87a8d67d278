package com.business.shake.search;

import c.d.c_2;

import com.business.shake.network.respone.NewestResponse;

/**
 * A new action is built per load because it is tied to one fragment. call expects a
 * NewestResponse, which may be null.
 */
final class SearchSuccessAction implements c_2 {

    private final SearchResultFragment fragment;

    private SearchSuccessAction(SearchResultFragment fragment){
        this.fragment = fragment;
    }

    public static c_2 create(SearchResultFragment fragment) {
        return new SearchSuccessAction(fragment);
    }

    private static c_2 wrap(SearchResultFragment fragment) {
        return new SearchSuccessAction(fragment);
    }

    @Override
    public void call(Object t) {
        fragment.onDataLoaded((NewestResponse) t);
    }
}
