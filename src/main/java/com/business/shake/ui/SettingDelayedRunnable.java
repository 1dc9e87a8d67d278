package com.business.shake.ui;

/**
 * The cleared size is fixed when the runnable is created, and run passes that value to
 * showCleanResult unchanged.
 */
final class SettingDelayedRunnable implements Runnable {
    private final SettingActivity owner;
    private final long clearedBytes;

    private SettingDelayedRunnable(final SettingActivity owner, final long clearedBytes) {
        this.owner = owner;
        this.clearedBytes = clearedBytes;
    }

    public static Runnable create(final SettingActivity owner, final long clearedBytes) {
        return new SettingDelayedRunnable(owner, clearedBytes);
    }

    @Override public void run() {
        owner.showCleanResult(clearedBytes);
    }
}
