package com.business.shake.models.evaluate;

import c.d.c_2;

import com.business.shake.network.respone.CommentsResultResponse;

/**
 * Routes a loaded comment response back to the fragment.
 */
final class EvaluateResultCallback implements c_2 {

    private final EvaluateFragment fragment;

    public static c_2 of(EvaluateFragment fragment) {
        return new EvaluateResultCallback(fragment);
    }

    private EvaluateResultCallback(EvaluateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object t) {
        // A null response is passed on, and onCommentsLoaded handles it.
        fragment.onCommentsLoaded(((CommentsResultResponse) t));
    }
}
