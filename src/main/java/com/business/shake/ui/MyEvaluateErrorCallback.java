package com.business.shake.ui;

import c.d.c_2;

/**
 * Forwards a load error to MyEvaluateFragment; the cast assumes a Throwable.
 */
final class MyEvaluateErrorCallback implements c_2 {
    private final MyEvaluateFragment owner;

    private MyEvaluateErrorCallback(final MyEvaluateFragment owner) {
        this.owner = owner;
    }

    public static c_2 create(final MyEvaluateFragment owner) {
        return new MyEvaluateErrorCallback(owner);
    }

    @Override public void call(final Object error) {
        owner.onLoadError((Throwable) error);
    }
}
