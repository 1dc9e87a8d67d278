package com.business.shake.util;

import android.content.Context;

import com.business.shake.base.CAPP;

import java.io.File;

/**
 * Measures and clears the app's cache directories. Glide keeps its disk cache
 * (Glide.getPhotoCacheDir) inside the internal one, so it is measured and cleared with it.
 */
public class CacheManager {
    private final Context context = CAPP.getAppContext();

    public long getCacheSize() {
        return sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
    }

    /**
     * Deletes what the cache directories hold; the directories themselves stay.
     */
    public void clearCache() {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteContents(child);
                child.delete();
            }
        }
    }
}
