/*
 * Adapts an RxJava success callback to SearchActivity, casting each emitted value to WorkResponse
 * and passing it to onHotWordsLoaded; a value of another type throws ClassCastException.
 */
package com.business.shake.ui;

import rx.functions.Action1;

import com.business.shake.network.respone.WorkResponse;

final class SearchWorkCallback implements Action1 {
    private final SearchActivity owner;

    private SearchWorkCallback(final SearchActivity owner) {
        this.owner = owner;
    }

    public static Action1 create(final SearchActivity owner) {
        return new SearchWorkCallback(owner);
    }

    @Override public void call(final Object response) {
        owner.onHotWordsLoaded((WorkResponse) response);
    }
}
