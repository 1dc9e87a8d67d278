/*
 * Pairs one voice record with its most recently reported download progress.
 */
package com.business.shake.download;

import com.business.shake.download.database.VoiceInfo;

public class DownloadInfo {
    public VoiceInfo voice;

    public long progress;
}
