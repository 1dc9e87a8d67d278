/*
 * RxJava success action bound to one SearchResultFragment. It casts each emitted item to
 * NewestResponse and passes it to onDataLoaded. Because loadData observes on the main thread,
 * onDataLoaded runs there and may touch views.
 */
package com.business.shake.search;

import rx.functions.Action1;

import com.business.shake.network.respone.NewestResponse;

final class SearchSuccessAction implements Action1 {

    private final SearchResultFragment fragment;

    private SearchSuccessAction(SearchResultFragment fragment){
        this.fragment = fragment;
    }

    public static Action1 create(SearchResultFragment fragment) {
        return new SearchSuccessAction(fragment);
    }

    private static Action1 wrap(SearchResultFragment fragment) {
        return new SearchSuccessAction(fragment);
    }

    @Override
    public void call(Object t) {
        fragment.onDataLoaded((NewestResponse) t);
    }
}
