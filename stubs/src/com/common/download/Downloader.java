// Stand-in for com.common.download.Downloader (the download helper library): downloads a URL over OkHttp into a
// directory on a background thread, reporting onProgress(0..100) and then onComplete(file), or onFailure(error), from
// that thread. The file is named after the URL's last path segment.
package com.common.download;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.common.callback.DownloadCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class Downloader {
    private static final String TAG = "Downloader";
    private static Downloader instance;

    private final OkHttpClient client = new OkHttpClient();
    private final ExecutorService executor = Executors.newFixedThreadPool(2);

    private Downloader() {
    }

    public static synchronized Downloader getInstance(Context context) {
        if (instance == null) {
            instance = new Downloader();
        }
        return instance;
    }

    public void download(final String url, final String dirPath, final DownloadCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                File file = new File(dirPath, fileName(url));
                try {
                    new File(dirPath).mkdirs();
                    Response response = client.newCall(new Request.Builder().url(url).build()).execute();
                    try {
                        if (!response.isSuccessful()) {
                            throw new java.io.IOException("HTTP " + response.code());
                        }
                        long total = response.body().contentLength();
                        InputStream in = response.body().byteStream();
                        OutputStream out = new FileOutputStream(file);
                        try {
                            byte[] buffer = new byte[8192];
                            long done = 0;
                            int read;
                            callback.onProgress(0);
                            int reported = 0;
                            while ((read = in.read(buffer)) != -1) {
                                out.write(buffer, 0, read);
                                done += read;
                                int percent = total > 0 ? (int) (done * 100 / total) : 0;
                                if (percent > reported && percent < 100) {
                                    reported = percent;
                                    callback.onProgress(percent);
                                }
                            }
                        } finally {
                            out.close();
                        }
                    } finally {
                        response.close();
                    }
                    callback.onProgress(100);
                    callback.onComplete(file);
                } catch (Exception e) {
                    file.delete();
                    Log.w(TAG, "download failed: " + url, e);
                    callback.onFailure(e.toString());
                }
            }
        });
    }

    private static String fileName(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        return name == null || name.length() == 0 ? String.valueOf(url.hashCode() & 0x7fffffff) : name;
    }
}
