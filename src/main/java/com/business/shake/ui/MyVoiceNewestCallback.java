/*
 * Adapts an RxJava success callback to MyVoiceFragment, casting each emitted value to
 * NewestResponse and passing it to onLoadSuccess; a value of another type throws
 * ClassCastException.
 */
package com.business.shake.ui;

import rx.functions.Action1;

import com.business.shake.network.respone.NewestResponse;

final class MyVoiceNewestCallback implements Action1 {
    private final MyVoiceFragment owner;

    private MyVoiceNewestCallback(final MyVoiceFragment owner) {
        this.owner = owner;
    }

    public static Action1 create(final MyVoiceFragment owner) {
        return new MyVoiceNewestCallback(owner);
    }

    @Override public void call(final Object response) {
        owner.onLoadSuccess((NewestResponse) response);
    }
}
