/*
 * Adapts an RxJava success callback to MyOrderFragment, casting each emitted value to
 * AnswerResponse and passing it to onLoadSuccess; a value of another type throws
 * ClassCastException.
 */
package com.business.shake.ui;

import rx.functions.Action1;

import com.business.shake.network.respone.AnswerResponse;

final class MyOrderAnswerCallback implements Action1 {
    private final MyOrderFragment owner;

    private MyOrderAnswerCallback(final MyOrderFragment owner) {
        this.owner = owner;
    }

    public static Action1 create(final MyOrderFragment owner) {
        return new MyOrderAnswerCallback(owner);
    }

    @Override public void call(final Object response) {
        owner.onLoadSuccess((AnswerResponse) response);
    }
}
