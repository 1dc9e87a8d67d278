/*
 * Adapts an RxJava error callback to MyEvaluateFragment, casting each emitted error to Throwable
 * and handing it to onLoadError.
 */
package com.business.shake.ui;

import rx.functions.Action1;

final class MyEvaluateErrorCallback implements Action1 {
    private final MyEvaluateFragment owner;

    private MyEvaluateErrorCallback(final MyEvaluateFragment owner) {
        this.owner = owner;
    }

    public static Action1 create(final MyEvaluateFragment owner) {
        return new MyEvaluateErrorCallback(owner);
    }

    @Override public void call(final Object error) {
        owner.onLoadError((Throwable) error);
    }
}
