/*
 * Adapts an RxJava error callback to EvaluateMyFragment, casting each emitted error to Throwable
 * and passing it to onLoadError.
 */
package com.business.shake.ui;

import rx.functions.Action1;

final class EvaluateErrorCallback implements Action1 {
    private final EvaluateMyFragment owner;

    private EvaluateErrorCallback(final EvaluateMyFragment owner) {
        this.owner = owner;
    }

    public static Action1 create(final EvaluateMyFragment owner) {
        return new EvaluateErrorCallback(owner);
    }

    @Override public void call(final Object error) {
        owner.onLoadError((Throwable) error);
    }
}
