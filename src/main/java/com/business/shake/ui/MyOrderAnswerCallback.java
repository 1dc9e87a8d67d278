package com.business.shake.ui;

import c.d.c_2;

import com.business.shake.network.respone.AnswerResponse;

/**
 * Passes loaded answers to MyOrderFragment; the cast assumes an AnswerResponse.
 */
final class MyOrderAnswerCallback implements c_2 {
    private final MyOrderFragment owner;

    private MyOrderAnswerCallback(final MyOrderFragment owner) {
        this.owner = owner;
    }

    public static c_2 create(final MyOrderFragment owner) {
        return new MyOrderAnswerCallback(owner);
    }

    @Override public void call(final Object response) {
        owner.onLoadSuccess((AnswerResponse) response);
    }
}
