/*
 * Adapts an RxJava error callback to OrderActivity, casting each emitted error to Throwable and
 * passing it to onNetworkError.
 */
package com.business.shake.ui;

import rx.functions.Action1;

final class OrderErrorCallback implements Action1 {
    private final OrderActivity owner;

    private OrderErrorCallback(final OrderActivity owner) {
        this.owner = owner;
    }

    public static Action1 create(final OrderActivity owner) {
        return new OrderErrorCallback(owner);
    }

    @Override public void call(final Object error) {
        owner.onNetworkError((Throwable) error);
    }
}
