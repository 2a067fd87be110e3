/*
 * Keeps AlarmManager reminders in step with the habits stored on the server. update() asks whether
 * habits changed since the stored timestamp; if they did, getHabitsFromServer fetches them.
 * updateAlarmList then cancels the alarms remembered in BaseApp and schedules one broadcast alarm
 * for each open clock that is due later today. After that the habits are saved to the database and
 * a broadcast tells the UI. Each PendingIntent is keyed by clockId, so the content-free variant
 * used for cancelling matches the full one used for scheduling.
 */
package com.garriza.healthSDK.service;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.garriza.healthSDK.app.BaseApp;
import com.garriza.healthSDK.db.DbUtils;
import com.garriza.healthSDK.network.model.CheckHabitChangedAck;
import com.garriza.healthSDK.network.model.CheckHabitChangedArg;
import com.garriza.healthSDK.network.model.GetHabitsAck;
import com.garriza.healthSDK.network.model.GetHabitsAck.ClockInfo;
import com.garriza.healthSDK.network.model.GetHabitsAck.HabitInfo;
import com.garriza.healthSDK.network.model.GetHabitsArg;
import com.garriza.healthSDK.tool.SharedPreferencesUtils;
import com.lorrivex.mtk.log.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 习惯提醒的闹铃代理类
 * 负责闹铃设置、删除和同步服务器上的习惯
 */
public class HabitAlarmProxy {
  /**
   * Compared with each character of a clock's weeks string in hasAlarm.
   */
  private static final char ALARM_ON = '1';
  private Context mContext;
  private AlarmManager am;
  
  HabitAlarmProxy() {
    mContext = BaseApp.getApp();
    am = (AlarmManager)mContext.getSystemService(Context.ALARM_SERVICE);
  }
  
  /**
   * 检查服务器上的习惯是否有更新
   */
  public void update() {
    Logger.beginInfo().p("Check last update time of habits. ").end();
    // The stored time is sent so that the server can report whether anything changed since then.
    long lastUpdated = SharedPreferencesUtils.getHabitLastUpdated(mContext);
    CheckHabitChangedArg arg = new CheckHabitChangedArg();
    arg.setLastUpdateTime(lastUpdated);
    
    BaseApp.getProxy().getMainProxy().
      checkHabitChanged(arg, new MainProxy.RequestNotify<CheckHabitChangedAck>() {
        @Override
        public void onMsg(CheckHabitChangedAck msg) {
          // Only a recode of 1 is handled; any other reply, or a null one, leaves the stored time
          // and the alarms as they are.
          if (msg != null && 1 == msg.getRecode()) {
            SharedPreferencesUtils.setHabitLastUpdated(mContext, msg.getLastUpdateTime());
            if (1 == msg.getIsUpdate()) {
              getHabitsFromServer();
            }
          }
        }
      });
  }
  
  /**
   * 从服务器同步习惯，并更新到本地
   * 1. 更新闹铃时间
   * 2. 更新本地闹铃列表
   * 3. 更新本地数据库
   * 4. 发一个广播，通知界面显示
   */
  private void getHabitsFromServer() {
    GetHabitsArg arg = new GetHabitsArg();
    BaseApp.getProxy().getMainProxy().getUserHabits(arg, new MainProxy.RequestNotify<GetHabitsAck>() {
      @Override
      public void onMsg(GetHabitsAck msg) {
        if (msg != null && 1 == msg.getRecode()) {
          // Alarms are rebuilt before the database save and the broadcast, so a receiver of the
          // broadcast finds both already updated.
          updateAlarmList(msg.getData());
          DbUtils.getInstance(mContext).clearAndSave(msg.getData()); 
          BaseApp.getApp().sendBroadcast(new Intent("com.garriza.health.updateHabit"));
        }
      }
    });
  }
  
  /**
   * 从习惯列表中分析出闹铃列表并更新本地闹铃
   * @param habits
   */
  private void updateAlarmList(List<HabitInfo> habits) {
    // Clearing first also cancels alarms for clocks that are missing from the new list, which the
    // cancelAlarm calls below would never reach.
    clearAlarms(); // 清空所有闹铃
    
    List<ClockInfo> alarmed = new ArrayList<GetHabitsAck.ClockInfo>();
    
    if (habits != null) {
      // 遍历习惯
      for (HabitInfo h : habits) {
        List<ClockInfo>  aList = h.getClockList();
        
        if (aList != null && !aList.isEmpty()) {
          
          // 遍历闹钟
          for (ClockInfo a : aList) {
            
            // A clock is scheduled only when its status is 1 and today's weekday is marked in its
            // weeks string; every other clock has its pending alarm cancelled by clockId.
            if (isOpen(a.status) && hasAlarm(a.weeks, a.hour, a.minute)) {
              alarmed.add(a);
              setupAlarm(h, a);
            } else {
              cancelAlarm(h, a);
            }
          }
        }
      }
      
      // 更新本地存储
      Logger.beginInfo().p("alarmed habits:").p(alarmed).end();
      // This list is what clearAlarms cancels on the next sync. When habits is null it is not set,
      // so it stays null after clearAlarms.
      BaseApp.getApp().setClockInfos(alarmed);
    }
  }
  
  /**
   * 判断该习惯是否设置了闹铃
   * @param status
   * @return
   */
  public boolean isOpen(int status) {
    // A status of 1 means the clock is enabled; every other value counts as off.
    return 1 == status;
  }
  
  /**
   * 设置指定习惯的闹铃，闹铃时间已过则不设置
   * @param h 习惯
   * @param a 闹铃
   */
  public void setupAlarm(HabitInfo h, ClockInfo a) {
    // Example: a clock at 08:30 checked at 09:00 gives a time in the past, so no alarm is set, and
    // this method does not move it to a later day.
    long time = getAlarmTime(a.hour, a.minute);
    if (0 < time - System.currentTimeMillis()) {
      am.set(AlarmManager.RTC_WAKEUP, time, 
        getPendingIntent(h, a));
    }
  }
  
  /**
   * 清除所有闹铃
   */
  public void clearAlarms() {
    // Resetting the stored time to 0 means the next update() sends 0 as lastUpdateTime.
    SharedPreferencesUtils.setHabitLastUpdated(mContext, 0);
    List<ClockInfo>  aList = BaseApp.getApp().getClockInfos();
    for (ClockInfo a : aList) {
      am.cancel(getPendingIntent(a));
    }
    BaseApp.getApp().setClockInfos(null);
  }
  
  /**
   * 删除指定闹铃
   * @param h
   * @param a
   */
  public void cancelAlarm(HabitInfo h, ClockInfo a) {
    am.cancel(getPendingIntent(h, a));
  }
  
  /**
   * 打包数据
   * 仅在设置闹铃的时候使用，需要包含全部信息
   * @param h
   * @param a
   * @return
   */
  @SuppressLint("InlinedApi")
  private PendingIntent getPendingIntent(HabitInfo h, ClockInfo a) {
    Intent intent = new Intent("com.garriza.health.common.app.ALARM_SERVICE").setPackage(mContext.getPackageName());
    Bundle b = new Bundle();
    b.putInt("extra_habit_id", h.getHabitId());
    b.putString("extra_habit_name", h.getHabitName());
    b.putSerializable("extra_habit_alarm", a);
    intent.putExtras(b);
    // clockId is the request code, so each clock owns one PendingIntent, and FLAG_UPDATE_CURRENT
    // replaces the extras when the same clock is scheduled again.
    return PendingIntent.getBroadcast(mContext, a.clockId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
  }
  
  /**
   * 打包数据
   * 仅用于清除或取消闹铃，不需要传入内容
   * @param a
   * @return
   */
  @SuppressLint("InlinedApi")
  private PendingIntent getPendingIntent(ClockInfo a) {
    Intent intent = new Intent("com.garriza.health.common.app.ALARM_SERVICE").setPackage(mContext.getPackageName());
    // Android matches PendingIntents by request code and intent action and package, not by extras,
    // so this extra-free intent finds the one that was scheduled for the same clockId.
    return PendingIntent.getBroadcast(mContext, a.clockId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
  }
  
  /**
   * 判断今天是否有设置闹铃
   * @param weeks 星期字符串，从周一开始到周日结束，1表示有，0表示无
   * @param hours 
   * @param minutes
   * @return
   */
  private boolean hasAlarm(String weeks, int hours, int minutes) {
    // Example: weeks "1000001" (Monday and Sunday) becomes "1100000"; on Sunday DAY_OF_WEEK is 1
    // and index 0 is '1', on Monday index 1 is '1', and on Tuesday index 2 is '0'. The string must
    // not be empty, because len - 1 would then be negative.
    int len = weeks.length();
    /* 把最后一位(周日)移到最前，使第0位对应周日，与 DAY_OF_WEEK 对齐；
     其中的1表示有设置闹铃，即 ALARM_ON */
    String formed = weeks.substring(len - 1) + weeks.substring(0, len - 1);
    int dayOfWeek = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
    return ALARM_ON == formed.charAt(dayOfWeek - 1);
  }
  
  /**
   * 将 小时、分钟 变成今天的闹铃时间
   * @param hours
   * @param minutes
   * @return
   */
  private long getAlarmTime(int hours, int minutes) {
    Calendar c = Calendar.getInstance();
    c.setTimeInMillis(System.currentTimeMillis());
    // Only hour, minute and second are replaced, so the date stays today and the milliseconds of
    // the current time are kept; for example, 7 and 30 give today at 07:30:00.
    c.set(Calendar.HOUR_OF_DAY, hours);
    c.set(Calendar.MINUTE, minutes);
    c.set(Calendar.SECOND, 0);
    return c.getTimeInMillis();
  }
}
