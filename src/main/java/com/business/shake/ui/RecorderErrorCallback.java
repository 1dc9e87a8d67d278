package com.business.shake.ui;

import c.d.c_2;

/**
 * Forwards a comment request error to HandleRecorderActivity; the cast assumes a Throwable.
 */
final class RecorderErrorCallback implements c_2 {
    private final HandleRecorderActivity owner;

    private RecorderErrorCallback(final HandleRecorderActivity owner) {
        this.owner = owner;
    }

    public static c_2 create(final HandleRecorderActivity owner) {
        return new RecorderErrorCallback(owner);
    }

    @Override public void call(final Object error) {
        owner.onNetworkError((Throwable) error);
    }
}
