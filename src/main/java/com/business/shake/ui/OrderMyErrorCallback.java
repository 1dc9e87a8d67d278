package com.business.shake.ui;

import c.d.c_2;

/**
 * Forwards a load error to OrderMyFragment; the cast assumes a Throwable.
 */
final class OrderMyErrorCallback implements c_2 {
    private final OrderMyFragment owner;

    private OrderMyErrorCallback(final OrderMyFragment owner) {
        this.owner = owner;
    }

    public static c_2 create(final OrderMyFragment owner) {
        return new OrderMyErrorCallback(owner);
    }

    @Override public void call(final Object error) {
        owner.onLoadError((Throwable) error);
    }
}
