/*
 * RxJava error action bound to one SearchResultFragment. It casts each item to Throwable and calls
 * the fragment's onError, and loadData obtains it through create.
 */
package com.business.shake.search;

import rx.functions.Action1;

final class SearchErrorAction implements Action1 {

    private final SearchResultFragment fragment;

    private SearchErrorAction(SearchResultFragment fragment){
        this.fragment = fragment;
    }

    public static Action1 create(SearchResultFragment fragment) {
        return new SearchErrorAction(fragment);
    }

    private static Action1 wrap(SearchResultFragment fragment) {
        return new SearchErrorAction(fragment);
    }

    @Override
    public void call(Object t) {
        fragment.onError((Throwable) t);
    }
}
