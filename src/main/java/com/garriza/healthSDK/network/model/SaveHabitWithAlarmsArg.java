/*
 * Request for creating a habit with its alarms, where the habit is sent as one JSON string rather
 * than as separate fields. A caller fills a NewHabitInfo with a name, a note and a clock list,
 * then passes it to setData, which serializes it with Gson. Because the string is built at that
 * moment, changes made to the NewHabitInfo afterwards are not reflected unless setData is called
 * again.
 */
package com.garriza.healthSDK.network.model;

import com.google.gson.Gson;

import java.util.List;

public class SaveHabitWithAlarmsArg extends ArgMsg {
	/** 新增习惯的请求参数 */
	private String data;

	public String getData() {
		return data;
	}

	@Override
	public String relativePath() {
		return "/CloudHealth/req/mobile/common/habit/habit!createHabitNew.action";
	}

	/**
	 * Gson drops null fields by default, so an unset name, note or clock list is left out of the
	 * JSON; a null argument yields the string "null".
	 */
	public void setData(NewHabitInfo habitinfo) {
		this.data = new Gson().toJson(habitinfo);
	}

	/**
	 * 新增习惯的数据 data包含习惯的习惯的名称、笔记和多个闹铃的信息
	 * 
	 */
	public static class NewHabitInfo {

		// 习惯名
		private String habitName;
		// 习惯备注
		private String habitNote;
		// 多个闹铃
		private List<GetHabitsAck.ClockInfo> clockList;

		public List<GetHabitsAck.ClockInfo> getClockList() {
			return clockList;
		}

		public String getHabitName() {
			return habitName;
		}

		public String getHabitNote() {
			return habitNote;
		}

		public void setClockList(List<GetHabitsAck.ClockInfo> clockList) {
			this.clockList = clockList;
		}

		public void setHabitName(String habitName) {
			this.habitName = habitName;
		}

		public void setHabitNote(String habitNote) {
			this.habitNote = habitNote;
		}
	}

}
