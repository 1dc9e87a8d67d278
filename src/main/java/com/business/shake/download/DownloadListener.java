/*
 * Adapts the downloader's callback to a DownloadObserver. Each completion, failure or progress
 * event first runs the parent callback, then goes to the observer along with the DownloadInfo this
 * listener was built for. Events that arrive before setObserver reach no observer.
 */
package com.business.shake.download;

import com.common.callback.DownloadCallback;

import java.io.File;

public class DownloadListener extends DownloadCallback {
    DownloadInfo info;

    private DownloadObserver observer;

    public DownloadListener(DownloadInfo info) {
        this.info = info;
    }

    public void setObserver(DownloadObserver observer) {
        this.observer = observer;
    }

    @Override
    public void onComplete(File file) {
        super.onComplete(file);
        if (observer != null) {
            observer.onComplete(file, info);
        }
    }

    @Override
    public void onFailure(String error) {
        super.onFailure(error);
        if (observer != null) {
            observer.onFailure(error, info);
        }
    }

    @Override
    public void onProgress(int progress) {
        super.onProgress(progress);
        // Written before the observer is notified, so the observer can read the current value from
        // info.
        info.progress = progress;
        if (observer != null) {
            observer.onProgress(progress, info);
        }
    }
}
