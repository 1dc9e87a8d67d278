package com.business.shake.ui;

import c.d.c_2;

/**
 * Forwards a logout request error to SettingActivity; the cast assumes a Throwable.
 */
final class SettingErrorCallback implements c_2 {
    private final SettingActivity owner;

    private SettingErrorCallback(final SettingActivity owner) {
        this.owner = owner;
    }

    public static c_2 create(final SettingActivity owner) {
        return new SettingErrorCallback(owner);
    }

    @Override public void call(final Object error) {
        owner.onNetworkError((Throwable) error);
    }
}
