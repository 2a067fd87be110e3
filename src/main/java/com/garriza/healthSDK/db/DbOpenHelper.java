/*
 * Creates and migrates the local SQLite schema: a habit table and an alarm table whose habitId
 * column links each alarm row to a habit by value, with no foreign key declared. Android calls
 * onCreate the first time the database file is opened, and calls onUpgrade when the stored version
 * is lower than version. Here onUpgrade drops both tables and rebuilds them, discarding every
 * cached row.
 */
package com.garriza.healthSDK.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DbOpenHelper extends SQLiteOpenHelper {
    /**
     * 处理版本信息
     **/
    public static final int version = 2;

    public static final String name = "garriza_db";

    private static final String CREATE_TABLE_HABIT = "create table habit (_id integer primary key autoincrement," +
            "habitId integer," +
            "habitName text," +
            "habitIconUrl text," +
            "isSign integer," +
            "dummyNum integer, " +
            "subscribeNum integer)";

    private static final String CREATE_TABLE_ALARM = "create table alarm (_id integer primary key autoincrement," +
            "clockId integer," +
            "hour integer," +
            "minute integer, " +
            "status integer, " +
            "weeks text," +
            "habitId integer)";

    private static final String DROP_TABLE_HABIT = "drop table if exists habit";
    private static final String DROP_TABLE_ALARM = "drop table if exists alarm";

    public DbOpenHelper(Context context) {
        super(context, name, null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_HABIT);
        db.execSQL(CREATE_TABLE_ALARM);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping first is needed because the create statements lack "if not exists" and would
        // fail on a table that is still there.
        db.execSQL(DROP_TABLE_HABIT);
        db.execSQL(DROP_TABLE_ALARM);
        db.execSQL(CREATE_TABLE_HABIT);
        db.execSQL(CREATE_TABLE_ALARM);
    }
}
