/*
 * Adapts an RxJava success callback to HandleRecorderActivity, casting each emitted value to
 * BaseResponse and passing it to onReplyResponse; a value of another type throws
 * ClassCastException.
 */
package com.business.shake.ui;

import rx.functions.Action1;

import com.business.shake.network.respone.BaseResponse;

final class RecorderAltResponseCallback implements Action1 {
    private final HandleRecorderActivity owner;

    private RecorderAltResponseCallback(final HandleRecorderActivity owner) {
        this.owner = owner;
    }

    public static Action1 create(final HandleRecorderActivity owner) {
        return new RecorderAltResponseCallback(owner);
    }

    @Override public void call(final Object response) {
        owner.onReplyResponse((BaseResponse) response);
    }
}
