/*
 * Forwards an Rx error to the fragment's onLoadError, casting the untyped Action1 argument to
 * Throwable.
 */
package com.business.shake.models.evaluate;

import rx.functions.Action1;

final class EvaluateErrorCallback implements Action1 {

    private final EvaluateFragment fragment;

    public static Action1 of(EvaluateFragment fragment) {
        return new EvaluateErrorCallback(fragment);
    }

    private EvaluateErrorCallback(EvaluateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Object t) {
        fragment.onLoadError(((Throwable) t));
    }
}
