/*
 * Opens the SQLite file voice.db and creates two tables with identical columns: voice_download for
 * downloaded voices and voice_read for read ones. Both DAO classes share the single helper
 * returned by getInstance. They read and write through the VoiceColumns names, which must match
 * the column text in onCreate.
 */
package com.business.shake.download.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

public class VoiceDatabase extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "voice.db";
    public static final int DATABASE_VERSION = 1;
    public static final String TABLE_DOWNLOAD = "voice_download";
    public static final String TABLE_READ = "voice_read";

    private static VoiceDatabase instance;

    public interface VoiceColumns extends BaseColumns {

        public String ID = "id";

        public String NAME = "voice_name";

        public String URL = "voice_url";

        public String INFO = "voice_info";

        public String PATH = "voice_path";

        public String USER_NAME = "voice_user_name";

        public String LENGTH = "voice_length";

        public String USER_ID = "voice_user_id";

        public String USER_ICON = "voice_user_icon";

        public String DATA_TIME = "data_time";

        public String ICON = "voice_icon";

        public String OWNER_NAME = "user_name";

        public String INDEX1 = "index1";

        public String INDEX2 = "index2";

        public String INDEX3 = "index3";

        public String INDEX4 = "index4";

        public String INDEX5 = "index5";

        public String INDEX6 = "index6";
    }

    /**
     * Synchronized so concurrent first calls build only one helper. The constructor is still
     * public, so direct construction bypasses this instance.
     */
    public static synchronized VoiceDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new VoiceDatabase(context);
        }
        return instance;
    }

    public VoiceDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // id is an INTEGER PRIMARY KEY and so aliases SQLite's rowid. Numeric id strings from the
        // DAOs are stored as integers, and a non-numeric id is rejected on insert.
        String voiceColumns = "id INTEGER PRIMARY KEY,voice_name TEXT,voice_url TEXT,voice_info TEXT,voice_path TEXT,voice_length TEXT," +
                "voice_user_id TEXT,voice_user_icon TEXT,data_time INTEGER,voice_icon TEXT,user_name TEXT,index1 TEXT,index2 TEXT," +
                "index3 TEXT,index4 TEXT,index5 TEXT,index6 TEXT,voice_user_name TEXT";
        // Both tables use the same column list, which is why one fromCursor mapping fits rows from
        // either.
        database.execSQL("CREATE TABLE " + TABLE_DOWNLOAD + "(" + voiceColumns + ");");
        database.execSQL("CREATE TABLE " + TABLE_READ + "(" + voiceColumns + ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }
}
