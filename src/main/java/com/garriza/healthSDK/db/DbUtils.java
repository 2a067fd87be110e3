/*
 * Maps between GetHabitsAck habit and clock objects and the habit and alarm tables, sending every
 * read and write through one MangerDataBase. clearAndSave replaces the whole cache with a server
 * list, and the find methods read it back, building a new object for each row. A habit read back
 * has no clock list set unless it is fetched through findHabitWithClocksById, which joins the two
 * tables in code by habitId. getInstance hands out one shared instance.
 */
package com.garriza.healthSDK.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.garriza.healthSDK.network.model.GetHabitsAck;

import java.util.ArrayList;
import java.util.List;

public class DbUtils {
    private static DbUtils singleton;
    private MangerDataBase mdb;

    /**
     * Opening the database here through MangerDataBase means any schema creation or upgrade runs
     * during construction.
     */
    public DbUtils(Context context) {
        mdb = new MangerDataBase(context);
    }

    /**
     * Creates the instance on the first call only. Later calls return that same object and ignore
     * the context they pass.
     */
    public static DbUtils getInstance(Context context) {
        if (singleton == null) {
            singleton = new DbUtils(context);
        }
        return singleton;
    }

    /**
     * A null or empty list leaves the cache as it was, so an empty reply never clears local data.
     * Otherwise all habit and alarm rows are deleted first. Then each habit is inserted, followed
     * by its clocks, and each clock row is tagged with its parent's habitId so findClocksByHabitId
     * can find it. For example, two habits with 3 and 1 clocks give 2 habit rows and 4 alarm rows.
     */
    public void clearAndSave(List<GetHabitsAck.HabitInfo> data) {
        if (data != null && !data.isEmpty()) {
            // deleteAll closes the database, but each later insert call fetches it again from the
            // helper, which reopens it.
            mdb.deleteAll();
            for (GetHabitsAck.HabitInfo habitInfo : data) {

                ContentValues valuesHabit = new ContentValues();
                valuesHabit.put("habitId", habitInfo.getHabitId());
                valuesHabit.put("habitName", habitInfo.getHabitName());
                valuesHabit.put("habitIconUrl", habitInfo.getHabitIconUrl());
                valuesHabit.put("isSign", habitInfo.getIsSign());
                valuesHabit.put("dummyNum", habitInfo.getDummyNum());
                valuesHabit.put("subscribeNum", habitInfo.getSubscribeNum());

                mdb.insert("habit", null, valuesHabit);

                // Each habit must carry a non-null clock list; an empty list simply adds no alarm
                // rows.
                for (GetHabitsAck.ClockInfo clockInfo : habitInfo.getClockList()) {
                    ContentValues valuesClock = new ContentValues();
                    valuesClock.put("clockId", clockInfo.getClockId());
                    valuesClock.put("hour", clockInfo.getHour());
                    valuesClock.put("minute", clockInfo.getMinute());
                    valuesClock.put("status", clockInfo.getStatus());
                    valuesClock.put("weeks", clockInfo.getWeeks());
                    valuesClock.put("habitId", habitInfo.getHabitId());
                    mdb.insert("alarm", null, valuesClock);
                }
            }
        }
    }

    /**
     * Returns every cached habit in query order, or an empty list when the table is empty. Alarm
     * rows are not read here, so the clock list of each result is never set.
     */
    public List<GetHabitsAck.HabitInfo> findAll() {
        List<GetHabitsAck.HabitInfo> list = new ArrayList<>();
        Cursor cursor = mdb.select(false, "habit", null, null, null, null, null, null, null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                GetHabitsAck.HabitInfo habitInfo = new GetHabitsAck.HabitInfo();
                int selectId = cursor.getInt(cursor.getColumnIndex("habitId"));
                String selectName = cursor.getString(cursor.getColumnIndex("habitName"));
                String selectUrl = cursor.getString(cursor.getColumnIndex("habitIconUrl"));
                int selectSign = cursor.getInt(cursor.getColumnIndex("isSign"));
                int selectdummyNum = cursor.getInt(cursor.getColumnIndex("dummyNum"));
                int selectSubscribeNum = cursor.getInt(cursor.getColumnIndex("subscribeNum"));

                habitInfo.setHabitId(selectId);
                habitInfo.setHabitName(selectName);
                habitInfo.setHabitIconUrl(selectUrl);
                habitInfo.setIsSign(selectSign);
                habitInfo.setDummyNum(selectdummyNum);
                habitInfo.setSubscribeNum(selectSubscribeNum);
                list.add(habitInfo);
            }
        }
        cursor.close();
        return list;
    }

    /**
     * Reads alarm rows for all habits at once. The habitId column is not copied into the returned
     * objects, so this list alone cannot show which habit owns a clock.
     */
    public List<GetHabitsAck.ClockInfo> findAllClocks() {
        List<GetHabitsAck.ClockInfo> list = new ArrayList<>();
        Cursor cursor = mdb.select(false, "alarm", null, null, null, null, null, null, null);
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {

                int selectClockId = cursor.getInt(cursor.getColumnIndex("clockId"));
                int selectH = cursor.getInt(cursor.getColumnIndex("hour"));
                int selectM = cursor.getInt(cursor.getColumnIndex("minute"));
                int selectS = cursor.getInt(cursor.getColumnIndex("status"));
                String selectW = cursor.getString(cursor.getColumnIndex("weeks"));

                GetHabitsAck.ClockInfo clockInfo = new GetHabitsAck.ClockInfo();
                clockInfo.setClockId(selectClockId);
                clockInfo.setHour(selectH);
                clockInfo.setMinute(selectM);
                clockInfo.setStatus(selectS);
                clockInfo.setWeeks(selectW);
                list.add(clockInfo);
            }
        }
        cursor.close();
        return list;
    }

    /**
     * Returns null when no habit row has this id. Otherwise it returns the habit with its clock
     * list filled from the alarm table; that list may be empty but is never null.
     */
    public GetHabitsAck.HabitInfo findHabitWithClocksById(int habitId) {
        GetHabitsAck.HabitInfo habitInfo = findHabitById(habitId);
        if (habitInfo != null) {
            habitInfo.setClockList(findClocksByHabitId(habitId));
        }
        return habitInfo;
    }

    public GetHabitsAck.HabitInfo findHabitById(int habitId) {
        // The int id is concatenated into the where clause, so it always becomes a plain numeric
        // test such as habitId=7.
        Cursor cursor = mdb.select(false, "habit", null, "habitId=" + habitId, null, null, null, null, null);
        GetHabitsAck.HabitInfo habitInfo = null;
        if (cursor.getCount() > 0) {
            habitInfo = new GetHabitsAck.HabitInfo();
            // With several rows sharing one id, each pass overwrites the same object, so the last
            // row read wins.
            while (cursor.moveToNext()) {
                int selectId = cursor.getInt(cursor.getColumnIndex("habitId"));
                String selectName = cursor.getString(cursor.getColumnIndex("habitName"));
                String selectUrl = cursor.getString(cursor.getColumnIndex("habitIconUrl"));
                int selectSign = cursor.getInt(cursor.getColumnIndex("isSign"));
                int selectdummyNum = cursor.getInt(cursor.getColumnIndex("dummyNum"));
                int selectSubscribeNum = cursor.getInt(cursor.getColumnIndex("subscribeNum"));
                habitInfo.setHabitId(selectId);
                habitInfo.setHabitName(selectName);
                habitInfo.setHabitIconUrl(selectUrl);
                habitInfo.setIsSign(selectSign);
                habitInfo.setDummyNum(selectdummyNum);
                habitInfo.setSubscribeNum(selectSubscribeNum);
            }
        }
        cursor.close();
        return habitInfo;
    }

    /**
     * Returns an empty list, not null, when the habit has no alarm rows.
     */
    public List<GetHabitsAck.ClockInfo> findClocksByHabitId(int habitId) {
        Cursor cursor = mdb.select(false, "alarm", null, "habitId=" + habitId, null, null, null, null, null);
        List<GetHabitsAck.ClockInfo> clockInfos = new ArrayList<>();
        if (cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                int selectClockId = cursor.getInt(cursor.getColumnIndex("clockId"));
                int selectH = cursor.getInt(cursor.getColumnIndex("hour"));
                int selectM = cursor.getInt(cursor.getColumnIndex("minute"));
                int selectS = cursor.getInt(cursor.getColumnIndex("status"));
                String selectW = cursor.getString(cursor.getColumnIndex("weeks"));
                GetHabitsAck.ClockInfo clockInfo = new GetHabitsAck.ClockInfo();
                clockInfo.setClockId(selectClockId);
                clockInfo.setHour(selectH);
                clockInfo.setMinute(selectM);
                clockInfo.setStatus(selectS);
                clockInfo.setWeeks(selectW);
                clockInfos.add(clockInfo);
            }
        }
        cursor.close();
        return clockInfos;
    }

    public GetHabitsAck.ClockInfo findClockById(int clockId) {
        Cursor cursor = mdb.select(false, "alarm", null, "clockId=" + clockId, null, null, null, null, null);
        GetHabitsAck.ClockInfo clockInfo = null;
        if (cursor.getCount() > 0) {
            // A new object is built on every pass, so with duplicate clockId rows the last one is
            // returned. The habitId column is not read back.
            while (cursor.moveToNext()) {
                int selectId = cursor.getInt(cursor.getColumnIndex("clockId"));
                int selectH = cursor.getInt(cursor.getColumnIndex("hour"));
                int selectM = cursor.getInt(cursor.getColumnIndex("minute"));
                int selectS = cursor.getInt(cursor.getColumnIndex("status"));
                String selectW = cursor.getString(cursor.getColumnIndex("weeks"));

                clockInfo = new GetHabitsAck.ClockInfo();
                clockInfo.setClockId(selectId);
                clockInfo.setHour(selectH);
                clockInfo.setMinute(selectM);
                clockInfo.setStatus(selectS);
                clockInfo.setWeeks(selectW);
            }
        }
        cursor.close();
        return clockInfo;
    }

}
