/*
 * Base observer whose callbacks all do nothing, so subclasses override only the events they need;
 * shouldRetry answers true for every attempt.
 */
package com.business.shake.download;

import java.io.File;

public class DownloadObserver {

    public void onStart(String url, String path, DownloadInfo info) {
    }

    public void onQueued(DownloadInfo info) {
    }

    public void onFailure(String error, DownloadInfo info) {
    }

    public void onProgress(int progress, DownloadInfo info) {
    }

    public void onComplete(File file, DownloadInfo info) {
    }

    public boolean shouldRetry(int attempts, String error, DownloadInfo info) {
        return true;
    }
}
