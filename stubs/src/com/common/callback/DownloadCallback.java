// Stand-in for com.common.callback.DownloadCallback (the download helper library's callback): told the progress in
// percent and then the finished file, or the failure. Calls come from the download thread.
package com.common.callback;

import java.io.File;

public class DownloadCallback {

    public void onProgress(int progress) {
    }

    public void onComplete(File file) {
    }

    public void onFailure(String error) {
    }
}
