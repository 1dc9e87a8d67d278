/*
 * Carries one progress update from a DownloadingAdapter.ViewHolder's listener callback to the
 * Handler's thread. When run executes there, it passes the stored task to the holder's
 * updateProgress.
 */
package com.business.shake.order.adapter;

import com.business.shake.download.DownloadInfo;

final class ProgressRunnable implements Runnable {
    private final DownloadingAdapter.ViewHolder holder;
    private final DownloadInfo task;

    private ProgressRunnable(DownloadingAdapter.ViewHolder holder, DownloadInfo task) {
        this.holder = holder;
        this.task = task;
    }

    public static Runnable of(DownloadingAdapter.ViewHolder holder, DownloadInfo task) {
        return new ProgressRunnable(holder, task);
    }

    @Override
    public void run() {
        holder.updateProgress(task);
    }
}
