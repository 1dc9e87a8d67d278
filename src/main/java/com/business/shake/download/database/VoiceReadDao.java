/*
 * Records voices the user has read in the voice_read table and lists them back for the logged-in
 * user. saveRead builds a full row, updates any row with the same id and inserts only when none
 * changed, so each id is kept once with a refreshed save time. queryAll filters on the owner
 * column and maps each row through fromCursor. Rows are tagged at save time with the user id from
 * UserManager.
 */
package com.business.shake.download.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.business.shake.network.model.User;
import com.business.shake.network.model.VoiceDetailMode;
import com.business.shake.user.UserManager;

import java.util.ArrayList;
import java.util.List;

public class VoiceReadDao {
    private static VoiceReadDao instance;

    /**
     * Keeps the application context, so the singleton does not hold on to a short-lived caller
     * context.
     */
    public static synchronized VoiceReadDao getInstance(Context context) {
        if (instance == null) {
            instance = new VoiceReadDao(context.getApplicationContext());
        }
        return instance;
    }

    private Context context;

    private VoiceReadDao(Context context) {
        this.context = context;
    }

    /**
     * Silently does nothing when either the user or the model is null.
     */
    public void saveRead(VoiceDetailMode voiceDetailMode, User user, String voicePath) {
        if (user != null && voiceDetailMode != null) {
            SQLiteDatabase database = VoiceDatabase.getInstance(context).getWritableDatabase();
            ContentValues contentValues = buildValues(voiceDetailMode, user, voicePath);
            // Example: reading voice 7 for the first time updates 0 rows, so a row is inserted;
            // reading it again updates that row instead of adding a second.
            int row = updateRow(contentValues, voiceDetailMode.id);
            if (row <= 0) {
                database.insert(VoiceDatabase.TABLE_READ, null, contentValues);
            }
        }
    }

    /**
     * Rewrites every column of the matching row, so data_time moves a re-read voice to the top of
     * queryAll.
     */
    public int updateRow(ContentValues values, String id) {
        SQLiteDatabase database = VoiceDatabase.getInstance(context).getWritableDatabase();
        return database.update(VoiceDatabase.TABLE_READ, values, VoiceDatabase.VoiceColumns.ID + " =? ", new String[]{id});
    }

    /**
     * voice_name and voice_info both take the model's info. A null voicePath is stored as NULL.
     */
    private ContentValues buildValues(VoiceDetailMode voiceDetailMode, User user, String voicePath) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(VoiceDatabase.VoiceColumns.ID, voiceDetailMode.id);
        contentValues.put(VoiceDatabase.VoiceColumns.NAME, voiceDetailMode.info);
        contentValues.put(VoiceDatabase.VoiceColumns.URL, voiceDetailMode.voiceurl);
        contentValues.put(VoiceDatabase.VoiceColumns.INFO, voiceDetailMode.info);
        contentValues.put(VoiceDatabase.VoiceColumns.PATH, voicePath);
        contentValues.put(VoiceDatabase.VoiceColumns.ICON, voiceDetailMode.pic);
        contentValues.put(VoiceDatabase.VoiceColumns.USER_NAME, user.username);
        contentValues.put(VoiceDatabase.VoiceColumns.LENGTH, voiceDetailMode.length);
        contentValues.put(VoiceDatabase.VoiceColumns.USER_ID, user.id);
        contentValues.put(VoiceDatabase.VoiceColumns.USER_ICON, user.headpic);
        contentValues.put(VoiceDatabase.VoiceColumns.DATA_TIME, System.currentTimeMillis());
        // Stores the logged-in user's id in the user_name column; queryAll compares against the
        // same value.
        contentValues.put(VoiceDatabase.VoiceColumns.OWNER_NAME, UserManager.getInstance().getUserId());
        return contentValues;
    }

    /**
     * Returns the current user's read voices, newest first, as an empty list when there are none.
     */
    public List<VoiceInfo> queryAll() {
        SQLiteDatabase database = VoiceDatabase.getInstance(context).getWritableDatabase();
        String sql = "select * from " + VoiceDatabase.TABLE_READ + " where " + VoiceDatabase.VoiceColumns.OWNER_NAME + "=? order by " + VoiceDatabase.VoiceColumns.DATA_TIME + " desc";
        Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(UserManager.getInstance().getUserId())});
        List<VoiceInfo> list = new ArrayList<VoiceInfo>();
        if (cursor != null) {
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
     * Same mapping as VoiceDownloadDao.fromCursor, since both tables share one column set.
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
