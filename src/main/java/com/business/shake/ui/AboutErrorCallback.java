/*
 * Adapts an RxJava error callback to AboutActivity, casting each emitted error to Throwable and
 * passing it to onNetworkError.
 */
package com.business.shake.ui;

import rx.functions.Action1;

final class AboutErrorCallback implements Action1 {
    private final AboutActivity owner;

    private AboutErrorCallback(final AboutActivity owner) {
        this.owner = owner;
    }

    public static Action1 create(final AboutActivity owner) {
        return new AboutErrorCallback(owner);
    }

    @Override public void call(final Object error) {
        owner.onNetworkError((Throwable) error);
    }
}
