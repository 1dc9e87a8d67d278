package com.business.shake.ui;

import c.d.c_2;

import com.business.shake.network.respone.BaseResponse;

/**
 * Passes the logout result to SettingActivity; the cast assumes a BaseResponse.
 */
final class SettingResponseCallback implements c_2 {
    private final SettingActivity owner;

    private SettingResponseCallback(final SettingActivity owner) {
        this.owner = owner;
    }

    public static c_2 create(final SettingActivity owner) {
        return new SettingResponseCallback(owner);
    }

    @Override public void call(final Object response) {
        owner.onLogoutResponse((BaseResponse) response);
    }
}
