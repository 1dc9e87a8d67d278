package com.business.shake.ui;

import c.d.c_2;

/**
 * Forwards a reply request error to onReplyError, kept apart from comment errors.
 */
final class RecorderAltErrorCallback implements c_2 {
    private final HandleRecorderActivity owner;

    private RecorderAltErrorCallback(final HandleRecorderActivity owner) {
        this.owner = owner;
    }

    public static c_2 create(final HandleRecorderActivity owner) {
        return new RecorderAltErrorCallback(owner);
    }

    @Override public void call(final Object error) {
        owner.onReplyError((Throwable) error);
    }
}
