/*
 * Wraps the DbUtils singleton for habit and clock lookups by id; update() replaces the stored
 * habits as a whole through clearAndSave.
 */
package com.garriza.healthSDK.service;

import android.content.Context;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.db.DbUtils;
import com.garriza.healthSDK.network.model.GetHabitsAck.ClockInfo;
import com.garriza.healthSDK.network.model.GetHabitsAck.HabitInfo;

import java.util.List;

public class LocalDBProxy {
  private DbUtils dbUtils;
  private Context mContext;
  
  LocalDBProxy() {
    mContext = BaseApp.getApp();
    dbUtils = DbUtils.getInstance(mContext);
  }
  
  public void update(List<HabitInfo> habits) {
    dbUtils.clearAndSave(habits);
  }
  
  public HabitInfo getHabit(int id) {
    return dbUtils.findHabitById(id);
  }
  
  public HabitInfo getHabitWithClocks(int id) {
    // The habit and its clocks come from two separate queries, and the clock list is attached only
    // when the clock query returns a list.
    HabitInfo habit = dbUtils.findHabitById(id);
    List<ClockInfo> clocks = dbUtils.findClocksByHabitId(id);
    if (clocks != null) {
      habit.setClockList(clocks);
    }
    return habit;
  }
  
  public ClockInfo getAlarm(int id) {
    return dbUtils.findClockById(id);
  }
}
