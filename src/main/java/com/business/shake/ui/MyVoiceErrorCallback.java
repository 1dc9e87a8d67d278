package com.business.shake.ui;

import c.d.c_2;

/**
 * Forwards a load error to MyVoiceFragment; the cast assumes a Throwable.
 */
final class MyVoiceErrorCallback implements c_2 {
    private final MyVoiceFragment owner;

    private MyVoiceErrorCallback(final MyVoiceFragment owner) {
        this.owner = owner;
    }

    public static c_2 create(final MyVoiceFragment owner) {
        return new MyVoiceErrorCallback(owner);
    }

    @Override public void call(final Object error) {
        owner.onLoadError((Throwable) error);
    }
}
