package com.business.shake.ui;

import c.d.c_2;

import com.business.shake.network.respone.SingleResponse;

/**
 * Passes the loaded page to AboutActivity; the cast assumes a SingleResponse.
 */
final class AboutResponseCallback implements c_2 {
    private final AboutActivity owner;

    private AboutResponseCallback(final AboutActivity owner) {
        this.owner = owner;
    }

    public static c_2 create(final AboutActivity owner) {
        return new AboutResponseCallback(owner);
    }

    @Override public void call(final Object response) {
        owner.showPage((SingleResponse) response);
    }
}
