/*
 * Adapts an RxJava error callback to SettingActivity, casting each emitted error to Throwable and
 * passing it to onNetworkError.
 */
package com.business.shake.ui;

import rx.functions.Action1;

final class SettingErrorCallback implements Action1 {
    private final SettingActivity owner;

    private SettingErrorCallback(final SettingActivity owner) {
        this.owner = owner;
    }

    public static Action1 create(final SettingActivity owner) {
        return new SettingErrorCallback(owner);
    }

    @Override public void call(final Object error) {
        owner.onNetworkError((Throwable) error);
    }
}
