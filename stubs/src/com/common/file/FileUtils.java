// Stand-in for com.common.file.FileUtils (the file helper library): the app's download and picture directories on
// external storage, and saving a Bitmap as a JPEG.
package com.common.file;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

public class FileUtils {

    /** The directory downloads go to, or null when external storage (the SD card) is not mounted or not available. */
    public static String getSdCardPath(Context context) {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        return dir(context, "download");
    }

    /** The directory saved pictures go to, or null when external storage is not available. */
    public static String getSaveDir(Context context) {
        return dir(context, "image");
    }

    private static String dir(Context context, String name) {
        File dir = context.getExternalFilesDir(name);
        if (dir == null || (!dir.isDirectory() && !dir.mkdirs())) {
            return null;
        }
        return dir.getAbsolutePath();
    }

    /** Writes the bitmap to path as a JPEG; does nothing when path or bitmap is null. Returns whether it was written. */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return false;
        }
        try {
            OutputStream out = new FileOutputStream(path);
            try {
                return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                out.close();
            }
        } catch (Exception e) {
            return false;
        }
    }
}
