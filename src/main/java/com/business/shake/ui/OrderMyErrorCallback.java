/*
 * Adapts an RxJava error callback to OrderMyFragment, casting each emitted error to Throwable and
 * passing it to onLoadError.
 */
package com.business.shake.ui;

import rx.functions.Action1;

final class OrderMyErrorCallback implements Action1 {
    private final OrderMyFragment owner;

    private OrderMyErrorCallback(final OrderMyFragment owner) {
        this.owner = owner;
    }

    public static Action1 create(final OrderMyFragment owner) {
        return new OrderMyErrorCallback(owner);
    }

    @Override public void call(final Object error) {
        owner.onLoadError((Throwable) error);
    }
}
