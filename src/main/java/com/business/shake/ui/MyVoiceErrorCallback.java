/*
 * Adapts an RxJava error callback to MyVoiceFragment, casting each emitted error to Throwable and
 * passing it to onLoadError.
 */
package com.business.shake.ui;

import rx.functions.Action1;

final class MyVoiceErrorCallback implements Action1 {
    private final MyVoiceFragment owner;

    private MyVoiceErrorCallback(final MyVoiceFragment owner) {
        this.owner = owner;
    }

    public static Action1 create(final MyVoiceFragment owner) {
        return new MyVoiceErrorCallback(owner);
    }

    @Override public void call(final Object error) {
        owner.onLoadError((Throwable) error);
    }
}
