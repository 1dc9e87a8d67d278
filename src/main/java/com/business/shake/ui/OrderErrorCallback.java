package com.business.shake.ui;

import c.d.c_2;

/**
 * Forwards a request error to OrderActivity; the cast assumes a Throwable.
 */
final class OrderErrorCallback implements c_2 {
    private final OrderActivity owner;

    private OrderErrorCallback(final OrderActivity owner) {
        this.owner = owner;
    }

    public static c_2 create(final OrderActivity owner) {
        return new OrderErrorCallback(owner);
    }

    @Override public void call(final Object error) {
        owner.onNetworkError((Throwable) error);
    }
}
