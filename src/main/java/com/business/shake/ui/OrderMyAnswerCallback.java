package com.business.shake.ui;

import c.d.c_2;

import com.business.shake.network.respone.AnswerResponse;

/**
 * Passes loaded answers to OrderMyFragment; the cast assumes an AnswerResponse.
 */
final class OrderMyAnswerCallback implements c_2 {
    private final OrderMyFragment owner;

    private OrderMyAnswerCallback(final OrderMyFragment owner) {
        this.owner = owner;
    }

    public static c_2 create(final OrderMyFragment owner) {
        return new OrderMyAnswerCallback(owner);
    }

    @Override public void call(final Object response) {
        owner.onLoadSuccess((AnswerResponse) response);
    }
}
