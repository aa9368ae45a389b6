package com.zenmebex.android.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The one database of the track, video and video term providers. */
public class DatabaseHelper extends SQLiteOpenHelper
{
    public DatabaseHelper(Context context) {
        // Version 1; raising it would call onUpgrade, which leaves the tables as they are.
        super(context, "zenmebex.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every table's gathering_id is NOT NULL; the providers fill it from the URI on insert.
        db.execSQL("CREATE TABLE tracks (_id INTEGER PRIMARY KEY AUTOINCREMENT, gathering_id INTEGER NOT NULL, "
                + "track_id INTEGER, name TEXT, color TEXT, position INTEGER)");
        db.execSQL("CREATE TABLE videos (_id INTEGER PRIMARY KEY AUTOINCREMENT, gathering_id INTEGER NOT NULL, "
                + "playlist_url TEXT, media_url TEXT, media_uuid TEXT, media_secret TEXT)");
        db.execSQL("CREATE TABLE videos_terms (_id INTEGER PRIMARY KEY AUTOINCREMENT, gathering_id INTEGER NOT NULL, "
                + "video_id INTEGER, term_id INTEGER)");
    }

    /**
     * Empty, so an upgrade changes no table.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
