/*
 * Adapts an RxJava success callback to MyEvaluateFragment, casting each emitted value to
 * CommentsResultResponse and passing it to onCommentsLoaded; a value of another type throws
 * ClassCastException.
 */
package com.business.shake.ui;

import rx.functions.Action1;

import com.business.shake.network.respone.CommentsResultResponse;

final class MyEvaluateResponseCallback implements Action1 {
    private final MyEvaluateFragment owner;

    private MyEvaluateResponseCallback(final MyEvaluateFragment owner) {
        this.owner = owner;
    }

    public static Action1 create(final MyEvaluateFragment owner) {
        return new MyEvaluateResponseCallback(owner);
    }

    @Override public void call(final Object response) {
        owner.onCommentsLoaded((CommentsResultResponse) response);
    }
}
