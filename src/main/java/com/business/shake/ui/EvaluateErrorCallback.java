package com.business.shake.ui;

import c.d.c_2;

/**
 * Forwards a load error to EvaluateMyFragment; the cast assumes a Throwable.
 */
final class EvaluateErrorCallback implements c_2 {
    private final EvaluateMyFragment owner;

    private EvaluateErrorCallback(final EvaluateMyFragment owner) {
        this.owner = owner;
    }

    public static c_2 create(final EvaluateMyFragment owner) {
        return new EvaluateErrorCallback(owner);
    }

    @Override public void call(final Object error) {
        owner.onLoadError((Throwable) error);
    }
}
