package com.business.shake.ui;

/**
 * The delay is fixed when the runnable is created, and run passes that value to showCleanResult
 * unchanged.
 */
final class SettingDelayedRunnable implements Runnable {
    private final SettingActivity owner;
    private final long delayMillis;

    private SettingDelayedRunnable(final SettingActivity owner, final long delayMillis) {
        this.owner = owner;
        this.delayMillis = delayMillis;
    }

    public static Runnable create(final SettingActivity owner, final long delayMillis) {
        return new SettingDelayedRunnable(owner, delayMillis);
    }

    @Override public void run() {
        owner.showCleanResult(delayMillis);
    }
}
