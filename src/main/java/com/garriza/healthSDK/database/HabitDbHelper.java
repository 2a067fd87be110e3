/*
 * SQLiteOpenHelper for the local habit database, with two tables: habit for habit details and
 * alarm for clock times tied to a habit through habitId. Each table has its own autoincrement _id,
 * separate from the habitId and clockId values stored in columns.
 */
package com.garriza.healthSDK.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class HabitDbHelper extends SQLiteOpenHelper {

          private static final String DATABASE_NAME = "garriza_db";
          /**
           * Raising this number makes onUpgrade run on existing installs.
           */
          private static final int DATABASE_VERSION = 2;

          public HabitDbHelper(Context context) {
                    super(context, DATABASE_NAME, null, DATABASE_VERSION);
          }


          @Override
          public void onCreate(SQLiteDatabase db) {
                    // No constraint ties alarm.habitId to habit.habitId; HabitDao keeps the link
                    // by writing and filtering on it.
                    db.execSQL("create table habit (_id integer primary key autoincrement,habitId integer,habitName text,habitIconUrl text,isSign integer,dummyNum integer, subscribeNum integer)");
                    db.execSQL("create table alarm (_id integer primary key autoincrement,clockId integer,hour integer,minute integer, status integer, weeks text,habitId integer)");
          }

          @Override
          public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    db.execSQL("drop table if exists habit");
                    db.execSQL("drop table if exists alarm");
                    db.execSQL("create table habit (_id integer primary key autoincrement,habitId integer,habitName text,habitIconUrl text,isSign integer,dummyNum integer, subscribeNum integer)");
                    db.execSQL("create table alarm (_id integer primary key autoincrement,clockId integer,hour integer,minute integer, status integer, weeks text,habitId integer)");
          }
}
