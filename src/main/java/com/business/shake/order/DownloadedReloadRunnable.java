/*
 * Runnable posted to the UI thread on each download finish; running it calls
 * DownloadedFragment.reload to query the list again.
 */
package com.business.shake.order;

final class DownloadedReloadRunnable implements Runnable {
    private final DownloadedFragment fragment;

    private DownloadedReloadRunnable(DownloadedFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(DownloadedFragment fragment) {
        return new DownloadedReloadRunnable(fragment);
    }

    @Override
    public void run() {
        fragment.reload();
    }
}
