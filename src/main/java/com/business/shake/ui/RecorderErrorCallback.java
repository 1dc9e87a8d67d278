/*
 * Adapts an RxJava error callback to HandleRecorderActivity, casting each emitted error to
 * Throwable and passing it to onNetworkError rather than onReplyError.
 */
package com.business.shake.ui;

import rx.functions.Action1;

final class RecorderErrorCallback implements Action1 {
    private final HandleRecorderActivity owner;

    private RecorderErrorCallback(final HandleRecorderActivity owner) {
        this.owner = owner;
    }

    public static Action1 create(final HandleRecorderActivity owner) {
        return new RecorderErrorCallback(owner);
    }

    @Override public void call(final Object error) {
        owner.onNetworkError((Throwable) error);
    }
}
