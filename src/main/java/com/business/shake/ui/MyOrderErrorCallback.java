package com.business.shake.ui;

import c.d.c_2;

/**
 * Forwards a load error to MyOrderFragment; the cast assumes a Throwable.
 */
final class MyOrderErrorCallback implements c_2 {
    private final MyOrderFragment owner;

    private MyOrderErrorCallback(final MyOrderFragment owner) {
        this.owner = owner;
    }

    public static c_2 create(final MyOrderFragment owner) {
        return new MyOrderErrorCallback(owner);
    }

    @Override public void call(final Object error) {
        owner.onLoadError((Throwable) error);
    }
}
