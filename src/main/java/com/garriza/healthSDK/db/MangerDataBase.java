/*
 * Wraps a SQLiteDatabase obtained from DbOpenHelper with insert, delete, update, query and wipe
 * calls. Each method fetches the database from the helper before use, which reopens it if an
 * earlier call closed it. update and deleteAll close it afterwards, while the other methods leave
 * it open. The result of the latest insert, delete or update is kept in flag and read back through
 * truncate. Cursors returned by select are owned by the caller, who must close them.
 */
package com.garriza.healthSDK.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class MangerDataBase {
    //声明SQLiteDatabase，操作SQLite数据库
    SQLiteDatabase db;

    //声明SQLiteOpenHelper
    private DbOpenHelper dbOpenHelper;
    /**
     * Stays false until an insert, delete or update runs, then holds that call's outcome.
     */
    boolean flag = false;

    public MangerDataBase(Context context) {
        // 进行数据库的创建工作
        dbOpenHelper = new DbOpenHelper(context);
        db = dbOpenHelper.getWritableDatabase();
    }

    /**
     * 增操作
     */
    public boolean insert(String table, String nullColumnHack, ContentValues values) {

        db = dbOpenHelper.getWritableDatabase();
        // SQLiteDatabase.insert returns the new row id or -1 on failure, so a value above 0 means
        // a row was added.
        flag = db.insert(table, nullColumnHack, values) > 0;
        return flag;
    }

    /**
     * 删操作
     */
    public boolean delete(String table, String whereClause, String[] whereArgs) {
        int count = 0;

        db = dbOpenHelper.getWritableDatabase();
        count = db.delete(table, whereClause, whereArgs);
        flag = count > 0;
        return flag;
    }

    /**
     * 改操作
     */
    public boolean update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        int count = 0;
        db = dbOpenHelper.getWritableDatabase();
        count = db.update(table, values, whereClause, whereArgs);
        flag = count > 0;
        db.close();
        return flag;
    }

    /**
     * 查操作
     * distinct 去重
     */
    public Cursor select(boolean distinct, String table, String[] columns, String selection, String[] selectionArgs, String groupBy, String having, String orderBy, String limit) {
        db = dbOpenHelper.getReadableDatabase();
        Cursor cursor = db.query(distinct, table, columns, selection, selectionArgs, groupBy,
                having, orderBy, limit);
        return cursor;
    }

    /**
     * 返回最近一次操作的结果
     */
    public boolean truncate() {
        return flag;
    }

    public void deleteAll() {
        db = dbOpenHelper.getWritableDatabase();
        db.delete("habit", null, null);
        db.delete("alarm", null, null);
        db.close();
    }
}
