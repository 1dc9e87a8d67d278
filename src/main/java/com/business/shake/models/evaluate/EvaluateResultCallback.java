/*
 * Passes the loaded response to the fragment's onCommentsLoaded, casting the untyped Action1
 * argument to CommentsResultResponse; a null response is handled there.
 */
package com.business.shake.models.evaluate;

import rx.functions.Action1;

import com.business.shake.network.respone.CommentsResultResponse;

final class EvaluateResultCallback implements Action1 {

    private final EvaluateFragment fragment;

    public static Action1 of(EvaluateFragment fragment) {
        return new EvaluateResultCallback(fragment);
    }

    private EvaluateResultCallback(EvaluateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object t) {
        fragment.onCommentsLoaded(((CommentsResultResponse) t));
    }
}
