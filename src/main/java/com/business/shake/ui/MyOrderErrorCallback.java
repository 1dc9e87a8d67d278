/*
 * Adapts an RxJava error callback to MyOrderFragment, casting each emitted error to Throwable and
 * passing it to onLoadError.
 */
package com.business.shake.ui;

import rx.functions.Action1;

final class MyOrderErrorCallback implements Action1 {
    private final MyOrderFragment owner;

    private MyOrderErrorCallback(final MyOrderFragment owner) {
        this.owner = owner;
    }

    public static Action1 create(final MyOrderFragment owner) {
        return new MyOrderErrorCallback(owner);
    }

    @Override public void call(final Object error) {
        owner.onLoadError((Throwable) error);
    }
}
