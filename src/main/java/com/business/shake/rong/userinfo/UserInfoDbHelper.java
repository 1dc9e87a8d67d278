/*
 * Opens a SQLite database holding one table of user rows with id, name and icon columns plus two
 * reserved text columns, and shares it through a lazily created singleton. getInstance builds the
 * helper on its first call. The table itself is created by onCreate the first time the database is
 * opened for reading or writing, not when the helper is constructed.
 */
package com.business.shake.rong.userinfo;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

/**
 * The first caller's context is the one kept by the singleton.
 */
public class UserInfoDbHelper extends SQLiteOpenHelper {

    /**
     * DATABASE_NAME is the file name SQLiteOpenHelper uses in the app's databases directory, and
     * TABLE_NAME is the only table onCreate makes.
     */
    public static final String DATABASE_NAME = "weather_alert.db";
    public static final int DATABASE_VERSION = 1;
    public static final String TABLE_NAME = "weatherAlert";


    private static UserInfoDbHelper instance;

    /**
     * synchronized, so two threads calling at once still end up with one helper.
     */
    public synchronized static UserInfoDbHelper getInstance(Context c){
        if(instance ==null){
            instance = new UserInfoDbHelper(c);
        }
        return instance;
    }

    /**
     * Public, so a caller can build a helper apart from the shared instance; getInstance is the
     * path that reuses one.
     */
    public UserInfoDbHelper(Context context) {
        super(context, DATABASE_NAME,null, DATABASE_VERSION);

    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

        // onCreate runs only when the database file does not exist yet. Any schema change here
        // also needs DATABASE_VERSION raised.
        String sql = "CREATE TABLE " + TABLE_NAME + "("
                                + Columns._ID + " INTEGER PRIMARY KEY,"
                                + Columns.COLUMN_USER_ID + " TEXT,"
                                + Columns.COLUMN_USER_NAME + " INTEGER,"
                                + Columns.COLUMN_USER_ICON + " TEXT,"
                                + Columns.COLUMN_INDEX2 + " TEXT," // reservedField
                                + Columns.COLUMN_INDEX3 + " TEXT" // reservedField
                + ");";

        // SQLiteOpenHelper runs onCreate inside a transaction, so if this statement throws, the
        // creation is rolled back and retried on the next open.
        sqLiteDatabase.execSQL(sql);

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    /**
     * _ID comes from BaseColumns.
     */
    public interface Columns extends BaseColumns {

        public static final String COLUMN_USER_ID = "user_id";
        public static final String COLUMN_USER_NAME = "user_name";
        public static final String COLUMN_USER_ICON = "user_icon";

        //reserved fields
        public static final String COLUMN_INDEX1 = "index1";
        public static final String COLUMN_INDEX2 = "index2";
        public static final String COLUMN_INDEX3 = "index3";


    }
}
