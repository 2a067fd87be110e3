/*
 * Wraps HabitDbHelper and asks it for a fresh handle on every call: reads use getReadableDatabase,
 * while inserts and clears use getWritableDatabase. The database field only holds the last handle
 * obtained.
 */
package com.garriza.healthSDK.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class DatabaseManager {

          private HabitDbHelper helper;
          SQLiteDatabase database;

          public DatabaseManager(Context context) {
                    helper = new HabitDbHelper(context);
                    // Opening writable in the constructor makes the helper create or upgrade the
                    // tables right away.
                    database = helper.getWritableDatabase();
          }

          public Cursor query(boolean distinct, String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
                    database = helper.getReadableDatabase();
                    return database.query(distinct, table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
          }

          public void clearAll() {
                    database = helper.getWritableDatabase();
                    database.delete("habit", null, null);
                    database.delete("alarm", null, null);
                    // Later calls still work after this close, because each asks the helper for a
                    // handle again and the helper reopens the database.
                    database.close();
          }

          boolean inserted = false;

          public boolean insert(String table, String nullColumnHack, ContentValues values) {
                    database = helper.getWritableDatabase();
                    // SQLite insert returns the new row id, or -1 on failure, so a result above 0
                    // counts as success; it is also kept in inserted.
                    inserted = database.insert(table, nullColumnHack, values) > 0;
                    return inserted;
          }

}
