/*
 * Runnable posted to the UI thread on each download finish; running it calls
 * DownloadingFragment.reload so the in-progress list is queried again.
 */
package com.business.shake.order;

final class DownloadingReloadRunnable implements Runnable {
    private final DownloadingFragment fragment;

    private DownloadingReloadRunnable(DownloadingFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(DownloadingFragment fragment) {
        return new DownloadingReloadRunnable(fragment);
    }

    @Override
    public void run() {
        fragment.reload();
    }
}
