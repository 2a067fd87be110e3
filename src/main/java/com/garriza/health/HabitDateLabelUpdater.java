/*
 * Runnable that writes the day into the habit page title and picks the weekday label from the
 * activity's dayOffset.
 */
package com.garriza.health;

/**
 * 处理显示在用户习惯列表页面上的日期显示；
 * 根据用户选择日期的不同，显示也不同，当天显示“今天”，昨天显示“昨天”，其它显示返回的星期
 */
class HabitDateLabelUpdater implements Runnable {

	final UserHabitListCallback owner;
	final String day;
	final String week;

	HabitDateLabelUpdater(UserHabitListCallback owner, String day, String week) {
		this.owner = owner;
		this.day = day;
		this.week = week;
	}

	@Override
	public void run() {
		owner.activity.dateTitleText.setText(day);
		// dayOffset is read at run time: 0 shows the today string, 1 the yesterday string, and any
		// other value, e.g. 3, shows the week text from the reply.
		if(owner.activity.dayOffset == 0)
			owner.activity.weekdayText.setText(owner.activity.getString(R.string.today));
		else
		if(owner.activity.dayOffset == 1)
			owner.activity.weekdayText.setText(owner.activity.getString(R.string.yesterday));
		else
			owner.activity.weekdayText.setText(week);
	}
}
