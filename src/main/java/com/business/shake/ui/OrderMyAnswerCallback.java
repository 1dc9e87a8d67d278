/*
 * Adapts an RxJava success callback to OrderMyFragment, casting each emitted value to
 * AnswerResponse and passing it to onLoadSuccess; a value of another type throws
 * ClassCastException.
 */
package com.business.shake.ui;

import rx.functions.Action1;

import com.business.shake.network.respone.AnswerResponse;

final class OrderMyAnswerCallback implements Action1 {
    private final OrderMyFragment owner;

    private OrderMyAnswerCallback(final OrderMyFragment owner) {
        this.owner = owner;
    }

    public static Action1 create(final OrderMyFragment owner) {
        return new OrderMyAnswerCallback(owner);
    }

    @Override public void call(final Object response) {
        owner.onLoadSuccess((AnswerResponse) response);
    }
}
