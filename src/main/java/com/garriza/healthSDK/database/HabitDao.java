/*
 * Saves habits and their alarm clocks in the local SQLite tables and reads them back. saveHabits
 * wipes both tables, then writes each habit as a habit row and each of its clocks as an alarm row
 * tagged with the habit's id. getHabitWithClocks reverses this by loading the habit row and then
 * the alarm rows that share the id. All access goes through one DatabaseManager made with the DAO;
 * getInstance keeps the first DAO created, while the public constructor can still make separate
 * ones.
 */
package com.garriza.healthSDK.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.garriza.healthSDK.network.model.GetHabitsAck;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HabitDao {

          /**
           * Each DAO builds its own DatabaseManager and helper.
           */
          private DatabaseManager manager;

          private static HabitDao instance;

          public HabitDao(Context context) {
                    manager = new DatabaseManager(context);
          }

          public static HabitDao getInstance(Context context) {
                    if (instance == null) instance = new HabitDao(context);
                    return instance;
          }

          /**
           * Returns null when no habit row matches, and attaches clocks only when one does; a
           * habit with no alarm rows gets an empty list.
           */
          public GetHabitsAck.HabitInfo getHabitWithClocks(int habitId) {
                    GetHabitsAck.HabitInfo info = this.queryHabit(habitId);
                    if (info != null) info.setClockList(this.queryClocks(habitId));
                    return info;
          }

          /**
           * A null or empty list returns at once and leaves stored data alone; any other list
           * replaces everything, so habits missing from it are deleted.
           */
          public void saveHabits(List<GetHabitsAck.HabitInfo> list) {
                    if (list != null && !list.isEmpty()) {
                              // Both tables are cleared first, so saving the same list twice does
                              // not duplicate rows.
                              this.manager.clearAll();
                              Iterator habitIterator = list.iterator();

                              // The outer loop runs once: the inner loop writes every habit, then
                              // return ends the method.
                              while (true) {
                                        while (habitIterator.hasNext()) {
                                                  GetHabitsAck.HabitInfo info = (GetHabitsAck.HabitInfo) habitIterator.next();
                                                  ContentValues values = new ContentValues();
                                                  // Column names here must match the schema in
                                                  // HabitDbHelper.
                                                  values.put("habitId", info.getHabitId());
                                                  values.put("habitName", info.getHabitName());
                                                  values.put("habitIconUrl", info.getHabitIconUrl());
                                                  values.put("isSign", info.getIsSign());
                                                  values.put("dummyNum", info.getDummyNum());
                                                  values.put("subscribeNum", info.getSubscribeNum());
                                                  this.manager.insert("habit", null, values);
                                                  // getClockList must not be null here; an empty list
                                                  // just writes no alarm rows.
                                                  Iterator clockIterator = info.getClockList().iterator();

                                                  while (clockIterator.hasNext()) {
                                                            GetHabitsAck.ClockInfo clock = (GetHabitsAck.ClockInfo) clockIterator.next();
                                                            ContentValues clockValues = new ContentValues();
                                                            clockValues.put("clockId", clock.getClockId());
                                                            clockValues.put("hour", clock.getHour());
                                                            clockValues.put("minute", clock.getMinute());
                                                            clockValues.put("status", clock.getStatus());
                                                            clockValues.put("weeks", clock.getWeeks());
                                                            // This id links each alarm row back to its habit and
                                                            // is what queryClocks filters on; habit 7 with two
                                                            // clocks gives one habit row and two alarm rows with
                                                            // habitId 7.
                                                            clockValues.put("habitId", info.getHabitId());
                                                            this.manager.insert("alarm", null, clockValues);
                                                  }
                                        }

                                        return;
                              }
                    }
          }

          public void clear() {
                    this.manager.clearAll();
          }

          public GetHabitsAck.HabitInfo queryHabit(int habitIdToFind) {
                    // The WHERE clause is built by joining the int id into the text, so 12 gives
                    // habitId=12.
                    Cursor cursor = this.manager.query(false, "habit", null, "habitId=" + habitIdToFind, null, null, null, null, null);
                    GetHabitsAck.HabitInfo info = null;
                    // A HabitInfo is made only when rows exist, so a caller can tell a missing
                    // habit (null) from a found one. If several rows match, each pass overwrites
                    // the same object and the last row wins.
                    if (cursor.getCount() > 0) {
                              for (info = new GetHabitsAck.HabitInfo(); cursor.moveToNext(); ) {
                                        int habitId = cursor.getInt(cursor.getColumnIndex("habitId"));
                                        String habitName = cursor.getString(cursor.getColumnIndex("habitName"));
                                        String habitIconUrl = cursor.getString(cursor.getColumnIndex("habitIconUrl"));
                                        int isSign = cursor.getInt(cursor.getColumnIndex("isSign"));
                                        int dummyNum = cursor.getInt(cursor.getColumnIndex("dummyNum"));
                                        int subscribeNum = cursor.getInt(cursor.getColumnIndex("subscribeNum"));
                                        info.setHabitId(habitId);
                                        info.setHabitName(habitName);
                                        info.setHabitIconUrl(habitIconUrl);
                                        info.setIsSign(isSign);
                                        info.setDummyNum(dummyNum);
                                        info.setSubscribeNum(subscribeNum);
                              }
                    }

                    // Closed whether or not any row matched, before returning.
                    cursor.close();
                    return info;
          }

          /**
           * Reads each alarm row for the habit into a new ClockInfo, in cursor order; returns an
           * empty list, never null, when none match.
           */
          public List<GetHabitsAck.ClockInfo> queryClocks(int habitId) {
                    Cursor cursor = this.manager.query(false, "alarm", null, "habitId=" + habitId, null, null, null, null, null);
                    ArrayList<GetHabitsAck.ClockInfo> clocks = new ArrayList<>();
                    while (cursor.getCount() > 0 && cursor.moveToNext()) {
                              int clockId = cursor.getInt(cursor.getColumnIndex("clockId"));
                              int hour = cursor.getInt(cursor.getColumnIndex("hour"));
                              int minute = cursor.getInt(cursor.getColumnIndex("minute"));
                              int status = cursor.getInt(cursor.getColumnIndex("status"));
                              // weeks is stored and read as text, unlike the integer clock fields.
                              String weeks = cursor.getString(cursor.getColumnIndex("weeks"));
                              GetHabitsAck.ClockInfo clock = new GetHabitsAck.ClockInfo();
                              clock.setClockId(clockId);
                              clock.setHour(hour);
                              clock.setMinute(minute);
                              clock.setStatus(status);
                              clock.setWeeks(weeks);
                              clocks.add(clock);
                    }
                    cursor.close();
                    return clocks;
          }

}
