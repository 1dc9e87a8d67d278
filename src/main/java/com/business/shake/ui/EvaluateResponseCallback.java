/*
 * Adapts an RxJava success callback to EvaluateMyFragment, casting each emitted value to
 * CommentsResultResponse and passing it to onCommentsLoaded; a value of another type throws
 * ClassCastException.
 */
package com.business.shake.ui;

import rx.functions.Action1;

import com.business.shake.network.respone.CommentsResultResponse;

final class EvaluateResponseCallback implements Action1 {
    private final EvaluateMyFragment owner;

    private EvaluateResponseCallback(final EvaluateMyFragment owner) {
        this.owner = owner;
    }

    public static Action1 create(final EvaluateMyFragment owner) {
        return new EvaluateResponseCallback(owner);
    }

    @Override public void call(final Object response) {
        owner.onCommentsLoaded((CommentsResultResponse) response);
    }
}
