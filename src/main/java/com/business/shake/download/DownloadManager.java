/*
 * Runs a single shared download manager for voice files. Either download overload checks for an SD
 * card path, wraps the voice in a DownloadInfo and tracks it in the downloading list. It then
 * hands the storage URL and a DownloadListener to the Downloader, with this manager as the
 * listener's observer. Callbacks come back through the overridden observer methods. On completion
 * the saved file path is written to the download table, and on completion or failure the entry is
 * dropped and finish listeners are told. Progress is routed to the one progress listener
 * registered under the voice's id.
 */
package com.business.shake.download;

import android.text.TextUtils;
import android.util.Log;

import com.business.shake.base.CAPP;
import com.business.shake.download.database.VoiceDownloadDao;
import com.business.shake.download.database.VoiceInfo;
import com.business.shake.network.model.VoiceDetailMode;
import com.business.shake.util.TextFormatter;
import com.common.download.Downloader;
import com.common.file.FileUtils;
import com.melvonex.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadManager extends DownloadObserver {
    /**
     * Created lazily by getInstance, with no locking around the null check.
     */
    private static DownloadManager instance;

    /**
     * Keyed by voice id, so each id holds one listener; adding a second listener for the same id
     * replaces the first.
     */
    private Map<String, OnProgressListener> progressListeners = new HashMap<String, OnProgressListener>();

    /**
     * Duplicates and nulls are kept out by addFinishListener.
     */
    private List<OnFinishListener> finishListeners = new ArrayList<OnFinishListener>();

    /**
     * An entry is added when a download starts and removed on completion or failure;
     * getDownloading returns this same list.
     */
    private List<DownloadInfo> downloading = new ArrayList<DownloadInfo>();

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    /**
     * Starts a download from a network model. With no SD card path it shows a toast and returns
     * without tracking anything. Otherwise the file goes to the SD directory from the URL built by
     * ossObjectUrl from voiceurl.
     */
    public void download(VoiceDetailMode voiceInfo) {
        String sdDirectory = FileUtils.getSdCardPath(CAPP.getAppContext());
        if (TextUtils.isEmpty(sdDirectory)) {
            String msg = "内存卡不可用,不能下载";
            ToastUtil.show(CAPP.getAppContext(), msg);
            return;
        }
        DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo.voice = toVoiceInfo(voiceInfo);

        // Added before the downloader is called, so the entry is already present if any callback
        // arrives.
        downloading.add(downloadInfo);

        DownloadListener downloadListener = new DownloadListener(downloadInfo);
        downloadListener.setObserver(this);

        String url = TextFormatter.ossObjectUrl(voiceInfo.voiceurl);
        Downloader.getInstance(CAPP.getAppContext()).download(url, sdDirectory, downloadListener);
    }

    /**
     * Same flow as the other overload, for a voice already held as a VoiceInfo; the URL comes from
     * getUrl.
     */
    public void download(VoiceInfo voiceInfo) {
        String sdDirectory = FileUtils.getSdCardPath(CAPP.getAppContext());
        if (TextUtils.isEmpty(sdDirectory)) {
            String msg = "内存卡不可用,不能下载";
            ToastUtil.show(CAPP.getAppContext(), msg);
            return;
        }
        DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo.voice = voiceInfo;
        downloading.add(downloadInfo);

        DownloadListener downloadListener = new DownloadListener(downloadInfo);
        downloadListener.setObserver(this);

        String url = TextFormatter.ossObjectUrl(voiceInfo.getUrl());
        Downloader.getInstance(CAPP.getAppContext()).download(url, sdDirectory, downloadListener);
    }

    /**
     * Copies the model fields one by one. If users is null, the user name, id and icon stay null,
     * and name is never set here.
     */
    public VoiceInfo toVoiceInfo(VoiceDetailMode voiceDetailMode) {
        VoiceInfo voiceInfo1 = new VoiceInfo();
        voiceInfo1.setId(voiceDetailMode.id);
        voiceInfo1.setInfo(voiceDetailMode.info);
        voiceInfo1.setUrl(voiceDetailMode.voiceurl);
        if (voiceDetailMode.users != null) {
            voiceInfo1.setUserName(voiceDetailMode.users.username);
            voiceInfo1.setUserId(voiceDetailMode.users.id);
            voiceInfo1.setUserIcon(voiceDetailMode.users.headpic);
        }
        voiceInfo1.setLength(voiceDetailMode.length);
        voiceInfo1.setIcon(voiceDetailMode.pic);
        return voiceInfo1;
    }

    /**
     * Returns the live list, not a copy, so callers see later additions and removals.
     */
    public List<DownloadInfo> getDownloading() {
        return downloading;
    }

    @Override
    public void onComplete(File file, DownloadInfo info) {
        super.onComplete(file, info);
        VoiceDownloadDao.getInstance(CAPP.getAppContext()).saveDownloadInfo(info.voice, file.getPath());
        downloading.remove(info);
        if (!finishListeners.isEmpty()) {
            notifyFinishListeners();
        }
    }

    @Override
    public void onFailure(String error, DownloadInfo info) {
        super.onFailure(error, info);
        downloading.remove(info);
        if (!finishListeners.isEmpty()) {
            notifyFinishListeners();
        }
    }

    @Override
    public void onProgress(int progress, DownloadInfo info) {
        super.onProgress(progress, info);

        notifyProgressListener(info.voice.getId(), info);
        Log.v("download", "下载中   " + info.voice.getInfo() + "    " + progress);
    }

    public void addProgressListener(String id, OnProgressListener progressListener) {
        if (progressListener != null) {
            progressListeners.put(id, progressListener);
        }
    }

    /**
     * Removes whatever is registered under id, even if it is a different listener; the listener
     * argument only guards against null.
     */
    public void removeProgressListener(String id, OnProgressListener progressListener) {
        if (progressListener != null) {
            progressListeners.remove(id);
        }
    }

    public void notifyProgressListener(String id, DownloadInfo downloadInfo) {
        OnProgressListener progressListener = progressListeners.get(id);
        if (progressListener != null) {
            progressListener.onProgressUpdate(downloadInfo);
        }
    }

    public void notifyFinishListeners() {
        // iterate over a copy so listeners may unregister themselves while being notified
        List<OnFinishListener> listeners = new ArrayList<OnFinishListener>();
        listeners.addAll(finishListeners);
        for (OnFinishListener finishListener : listeners) {
            finishListener.onFinished();
        }
    }

    public void addFinishListener(OnFinishListener finishListener) {
        if (finishListener != null && !finishListeners.contains(finishListener)) {
            finishListeners.add(finishListener);
        }
    }

    public void removeFinishListener(OnFinishListener finishListener) {
        if (finishListener != null) {
            finishListeners.remove(finishListener);
        }
    }

    /**
     * Drops all listeners but leaves the downloading list alone, so running downloads stay tracked
     * and still save on completion.
     */
    public void clear() {
        finishListeners.clear();
        progressListeners.clear();
    }

    public interface OnFinishListener {
        public void onFinished();
    }

    public interface OnProgressListener {
        public void onProgressUpdate(DownloadInfo download);
    }
}
