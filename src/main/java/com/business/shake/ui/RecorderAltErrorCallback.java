/*
 * Adapts an RxJava error callback to HandleRecorderActivity, casting each emitted error to
 * Throwable and passing it to onReplyError rather than onNetworkError.
 */
package com.business.shake.ui;

import rx.functions.Action1;

final class RecorderAltErrorCallback implements Action1 {
    private final HandleRecorderActivity owner;

    private RecorderAltErrorCallback(final HandleRecorderActivity owner) {
        this.owner = owner;
    }

    public static Action1 create(final HandleRecorderActivity owner) {
        return new RecorderAltErrorCallback(owner);
    }

    @Override public void call(final Object error) {
        owner.onReplyError((Throwable) error);
    }
}
