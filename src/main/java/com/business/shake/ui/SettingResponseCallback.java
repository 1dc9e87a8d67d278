/*
 * Adapts an RxJava success callback to SettingActivity, casting each emitted value to BaseResponse
 * and passing it to onLogoutResponse; a value of another type throws ClassCastException.
 */
package com.business.shake.ui;

import rx.functions.Action1;

import com.business.shake.network.respone.BaseResponse;

final class SettingResponseCallback implements Action1 {
    private final SettingActivity owner;

    private SettingResponseCallback(final SettingActivity owner) {
        this.owner = owner;
    }

    public static Action1 create(final SettingActivity owner) {
        return new SettingResponseCallback(owner);
    }

    @Override public void call(final Object response) {
        owner.onLogoutResponse((BaseResponse) response);
    }
}
