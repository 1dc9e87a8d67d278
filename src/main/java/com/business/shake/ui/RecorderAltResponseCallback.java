package com.business.shake.ui;

import c.d.c_2;

import com.business.shake.network.respone.BaseResponse;

/**
 * Passes the reply result to onReplyResponse, kept apart from comment results; the cast assumes a
 * BaseResponse.
 */
final class RecorderAltResponseCallback implements c_2 {
    private final HandleRecorderActivity owner;

    private RecorderAltResponseCallback(final HandleRecorderActivity owner) {
        this.owner = owner;
    }

    public static c_2 create(final HandleRecorderActivity owner) {
        return new RecorderAltResponseCallback(owner);
    }

    @Override public void call(final Object response) {
        owner.onReplyResponse((BaseResponse) response);
    }
}
