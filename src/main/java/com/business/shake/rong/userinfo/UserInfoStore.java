/*
 * Persists RongIM user profiles in the UserInfoDbHelper SQLite table and reads them back. Each row
 * holds a user id, a name and a portrait URI string. One process-wide instance holds the
 * application context. saveUserInfo acts as an upsert keyed by user id, and getUserInfo rebuilds a
 * UserInfo from the first matching row or returns null.
 */
package com.business.shake.rong.userinfo;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import io.rong.imlib.model.UserInfo;

public class UserInfoStore {

    private static UserInfoStore instance;

    private Context context;

    /**
     * Synchronized so that concurrent first calls create a single instance. Only the first
     * caller's context is kept, reduced to the application context so no Activity is retained.
     */
    public synchronized static UserInfoStore getInstance(Context c){
        if (instance == null){
            instance = new UserInfoStore(c.getApplicationContext());
        }
        return instance;
    }

    private UserInfoStore(Context c){
        context = c;
    }

    public void saveUserInfo(UserInfo userInfo){
        if(userInfo != null){
            SQLiteDatabase db = UserInfoDbHelper.getInstance(context).getWritableDatabase();
            // The update runs first, and an insert follows only when no row changed. For example,
            // saving id "42" once inserts a row because the update count is 0; saving it again
            // updates that row and inserts nothing.
            int count = updateUserInfo(userInfo);
            if(count <=0){
                db.insert(UserInfoDbHelper.TABLE_NAME,null,toContentValues(userInfo));
            }
        }
    }

    public int updateUserInfo(UserInfo userInfo){
        SQLiteDatabase db = UserInfoDbHelper.getInstance(context).getWritableDatabase();
        // toContentValues calls getPortraitUri().toString(), so the UserInfo must carry a non-null
        // portrait URI.
        return  db.update(UserInfoDbHelper.TABLE_NAME,
                toContentValues(userInfo),
                UserInfoDbHelper.Columns.COLUMN_USER_ID + " =? ",
                new String[]{userInfo.getUserId()});
    }

    public UserInfo getUserInfo(String userId) {
        UserInfo userInfo = null;
        SQLiteDatabase db = UserInfoDbHelper.getInstance(context).getWritableDatabase();

        Cursor cursor = db.query(
                UserInfoDbHelper.TABLE_NAME,
                null,
                UserInfoDbHelper.Columns.COLUMN_USER_ID + " =? ",
                new String[]{userId},null, null,null);

        if (cursor !=null){
            // Only the first matching row is read; an empty result leaves userInfo null.
            if (cursor.moveToFirst()){
                String name = cursor.getString(cursor.getColumnIndex(UserInfoDbHelper.Columns.COLUMN_USER_NAME));
                String icon =cursor.getString(cursor.getColumnIndex(UserInfoDbHelper.Columns.COLUMN_USER_ICON));
                userInfo = new UserInfo(userId,name, Uri.parse(icon));
            }
            // The cursor is closed whether or not a row was found.
            cursor.close();
        }
        return userInfo;
    }

    private ContentValues toContentValues(UserInfo userInfo) {
        ContentValues contentValues = new ContentValues();

        contentValues.put(UserInfoDbHelper.Columns.COLUMN_USER_ID, userInfo.getUserId());
        contentValues.put(UserInfoDbHelper.Columns.COLUMN_USER_NAME, userInfo.getName());
        contentValues.put(UserInfoDbHelper.Columns.COLUMN_USER_ICON, userInfo.getPortraitUri().toString());

        return contentValues;
    }
}
