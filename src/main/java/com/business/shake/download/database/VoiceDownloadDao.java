/*
 * Persists downloaded voices in the voice_download table and answers whether a voice's file is
 * present on disk. Each save builds a full row, updates the row with the same id and inserts only
 * when nothing was updated, so one row is kept per id with a refreshed save time. Reads either
 * look up one id's path, checking the file still exists, or list every row owned by the current
 * user. All access goes through the shared VoiceDatabase helper's writable database.
 */
package com.business.shake.download.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.business.shake.network.model.User;
import com.business.shake.network.model.VoiceDetailMode;
import com.business.shake.user.UserManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VoiceDownloadDao {
    private static VoiceDownloadDao instance;

    /**
     * Keeps the application context rather than the caller's, so a short-lived context is not
     * retained by the singleton.
     */
    public static synchronized VoiceDownloadDao getInstance(Context context) {
        if (instance == null) {
            instance = new VoiceDownloadDao(context.getApplicationContext());
        }
        return instance;
    }

    private Context context;

    private VoiceDownloadDao(Context context) {
        this.context = context;
    }

    /**
     * Does nothing when the model is null. The user must be non-null, because buildValues reads
     * its fields directly.
     */
    public void saveDownload(VoiceDetailMode voiceDetailMode, User user, String voicePath) {
        if (voiceDetailMode != null) {
            SQLiteDatabase database = VoiceDatabase.getInstance(context).getWritableDatabase();

            ContentValues contentValues = buildValues(voiceDetailMode, user, voicePath);

            // Example: the first save of id 42 updates 0 rows and falls through to insert; a
            // second save updates 1 row, refreshing path and data_time.
            int row = updateRow(contentValues, voiceDetailMode.id);
            if (row <= 0) {
                database.insert(VoiceDatabase.TABLE_DOWNLOAD, null, contentValues);
            }
        }
    }

    /**
     * Called by DownloadManager when a download completes, using the same update-then-insert
     * steps.
     */
    public void saveDownloadInfo(VoiceInfo voiceInfo, String voicePath) {
        if (voiceInfo != null) {
            SQLiteDatabase database = VoiceDatabase.getInstance(context).getWritableDatabase();

            ContentValues contentValues = buildValues(voiceInfo, voicePath);

            int row = updateRow(contentValues, voiceInfo.getId());
            if (row <= 0) {
                database.insert(VoiceDatabase.TABLE_DOWNLOAD, null, contentValues);
            }
        }
    }

    /**
     * Rewrites every column of rows whose id matches, including data_time and the owner, and
     * returns how many rows changed.
     */
    public int updateRow(ContentValues values, String id) {
        SQLiteDatabase database = VoiceDatabase.getInstance(context).getWritableDatabase();
        return database.update(VoiceDatabase.TABLE_DOWNLOAD, values, VoiceDatabase.VoiceColumns.ID + " =? ", new String[]{id});
    }

    /**
     * Returns null unless a row exists, its path is non-empty and the file is still on disk. The
     * lookup matches on id only, not on the owner column.
     */
    public String getVoicePath(String id) {
        String path = null;
        SQLiteDatabase database = VoiceDatabase.getInstance(context).getWritableDatabase();

        // String.valueOf turns a null id into the text "null", which matches no row, so the result
        // is null.
        Cursor cursor = database.query(VoiceDatabase.TABLE_DOWNLOAD, null, VoiceDatabase.VoiceColumns.ID + "=?", new String[]{String.valueOf(id)}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                String columnId = cursor.getString(cursor.getColumnIndex(VoiceDatabase.VoiceColumns.PATH));
                if (!TextUtils.isEmpty(columnId)) {
                    if (new File(columnId).exists()) {
                        path = columnId;
                    }
                }
            }
            cursor.close();
        }
        return path;
    }

    /**
     * getVoicePath already returns null for a missing file, so this is true exactly when it
     * returns a path.
     */
    public boolean isDownloaded(String id) {
        String voicePath = getVoicePath(id);
        if (!TextUtils.isEmpty(voicePath) && new File(voicePath).exists()) {
            return true;
        }
        return false;
    }

    /**
     * Both voice_name and voice_info take getInfo. data_time is set to the current time so the
     * most recent save sorts first.
     */
    private ContentValues buildValues(VoiceInfo voiceInfo1, String voicePath) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(VoiceDatabase.VoiceColumns.ID, voiceInfo1.getId());
        contentValues.put(VoiceDatabase.VoiceColumns.NAME, voiceInfo1.getInfo());
        contentValues.put(VoiceDatabase.VoiceColumns.URL, voiceInfo1.getUrl());
        contentValues.put(VoiceDatabase.VoiceColumns.INFO, voiceInfo1.getInfo());
        contentValues.put(VoiceDatabase.VoiceColumns.PATH, voicePath);
        contentValues.put(VoiceDatabase.VoiceColumns.USER_NAME, voiceInfo1.getUserName());
        contentValues.put(VoiceDatabase.VoiceColumns.LENGTH, voiceInfo1.getLength());
        contentValues.put(VoiceDatabase.VoiceColumns.USER_ID, voiceInfo1.getUserId());
        contentValues.put(VoiceDatabase.VoiceColumns.USER_ICON, voiceInfo1.getUserIcon());
        contentValues.put(VoiceDatabase.VoiceColumns.ICON, voiceInfo1.getIcon());
        contentValues.put(VoiceDatabase.VoiceColumns.DATA_TIME, System.currentTimeMillis());
        // The user_name column holds the logged-in user's id, which is what queryAll filters on.
        contentValues.put(VoiceDatabase.VoiceColumns.OWNER_NAME, UserManager.getInstance().getUserId());
        return contentValues;
    }

    /**
     * Takes the voice fields from the model and the uploader's name, id and icon from the separate
     * User argument.
     */
    private ContentValues buildValues(VoiceDetailMode voiceDetailMode, User user, String voicePath) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(VoiceDatabase.VoiceColumns.ID, voiceDetailMode.id);
        contentValues.put(VoiceDatabase.VoiceColumns.NAME, voiceDetailMode.info);
        contentValues.put(VoiceDatabase.VoiceColumns.URL, voiceDetailMode.voiceurl);
        contentValues.put(VoiceDatabase.VoiceColumns.INFO, voiceDetailMode.info);
        contentValues.put(VoiceDatabase.VoiceColumns.PATH, voicePath);
        contentValues.put(VoiceDatabase.VoiceColumns.USER_NAME, user.username);
        contentValues.put(VoiceDatabase.VoiceColumns.LENGTH, voiceDetailMode.length);
        contentValues.put(VoiceDatabase.VoiceColumns.USER_ID, user.id);
        contentValues.put(VoiceDatabase.VoiceColumns.USER_ICON, user.headpic);
        contentValues.put(VoiceDatabase.VoiceColumns.ICON, voiceDetailMode.pic);
        contentValues.put(VoiceDatabase.VoiceColumns.DATA_TIME, System.currentTimeMillis());
        contentValues.put(VoiceDatabase.VoiceColumns.OWNER_NAME, UserManager.getInstance().getUserId());
        return contentValues;
    }

    /**
     * Lists the current user's rows, newest save first.
     */
    public List<VoiceInfo> queryAll() {
        SQLiteDatabase database = VoiceDatabase.getInstance(context).getWritableDatabase();
        String sql = "select * from " + VoiceDatabase.TABLE_DOWNLOAD + " where " + VoiceDatabase.VoiceColumns.OWNER_NAME + "=? order by " + VoiceDatabase.VoiceColumns.DATA_TIME + " desc";
        Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(UserManager.getInstance().getUserId())});
        List<VoiceInfo> list = new ArrayList<VoiceInfo>();
        if (cursor != null) {
            // With no rows the loop is skipped and an empty list is returned, never null.
            if (cursor.moveToFirst()) {
                do {
                    list.add(fromCursor(cursor));
                } while (cursor.moveToNext());
            }
            cursor.close();
        }
        return list;
    }

    /**
     * Reads columns by name, so column order in the table does not matter; the stored path is
     * copied without checking that the file exists.
     */
    public VoiceInfo fromCursor(Cursor cursor) {
        VoiceInfo voiceInfo = new VoiceInfo();
        voiceInfo.setId(cursor.getString(cursor.getColumnIndex(VoiceDatabase.VoiceColumns.ID)));
        voiceInfo.setName(cursor.getString(cursor.getColumnIndex(VoiceDatabase.VoiceColumns.NAME)));
        voiceInfo.setUrl(cursor.getString(cursor.getColumnIndex(VoiceDatabase.VoiceColumns.URL)));
        voiceInfo.setUserName(cursor.getString(cursor.getColumnIndex(VoiceDatabase.VoiceColumns.USER_NAME)));
        voiceInfo.setUserIcon(cursor.getString(cursor.getColumnIndex(VoiceDatabase.VoiceColumns.USER_ICON)));
        voiceInfo.setUserId(cursor.getString(cursor.getColumnIndex(VoiceDatabase.VoiceColumns.USER_ID)));
        voiceInfo.setInfo(cursor.getString(cursor.getColumnIndex(VoiceDatabase.VoiceColumns.INFO)));
        voiceInfo.setPath(cursor.getString(cursor.getColumnIndex(VoiceDatabase.VoiceColumns.PATH)));
        voiceInfo.setDataTime(cursor.getLong(cursor.getColumnIndex(VoiceDatabase.VoiceColumns.DATA_TIME)));
        voiceInfo.setLength(cursor.getString(cursor.getColumnIndex(VoiceDatabase.VoiceColumns.LENGTH)));
        voiceInfo.setIcon(cursor.getString(cursor.getColumnIndex(VoiceDatabase.VoiceColumns.ICON)));
        return voiceInfo;
    }
}
