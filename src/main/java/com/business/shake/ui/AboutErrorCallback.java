package com.business.shake.ui;

import c.d.c_2;

/**
 * Forwards a request error to AboutActivity; the cast assumes a Throwable.
 */
final class AboutErrorCallback implements c_2 {
    private final AboutActivity owner;

    private AboutErrorCallback(final AboutActivity owner) {
        this.owner = owner;
    }

    public static c_2 create(final AboutActivity owner) {
        return new AboutErrorCallback(owner);
    }

    @Override public void call(final Object error) {
        owner.onNetworkError((Throwable) error);
    }
}
