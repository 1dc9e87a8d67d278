/*
 * Adapts an RxJava success callback to AboutActivity, casting each emitted value to SingleResponse
 * and passing it to showPage; a value of another type throws ClassCastException.
 */
package com.business.shake.ui;

import rx.functions.Action1;

import com.business.shake.network.respone.SingleResponse;

final class AboutResponseCallback implements Action1 {
    private final AboutActivity owner;

    private AboutResponseCallback(final AboutActivity owner) {
        this.owner = owner;
    }

    public static Action1 create(final AboutActivity owner) {
        return new AboutResponseCallback(owner);
    }

    @Override public void call(final Object response) {
        owner.showPage((SingleResponse) response);
    }
}
