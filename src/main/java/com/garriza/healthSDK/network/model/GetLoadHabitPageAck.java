/*
 * Response model whose data holds a page of habits: a list of UserHabitListData entries plus a
 * subscription count and a synopsis string. The outer class offers only a getter for data, while
 * the nested types expose both public fields and matching accessors, so values can be set either
 * way. Only UserHabitListData is Serializable, so single entries can go through Java serialization
 * but the page object as a whole cannot.
 */
package com.garriza.healthSDK.network.model;

import java.io.Serializable;
import java.util.List;

public class GetLoadHabitPageAck extends AutoJsonAck{
	public LoadHabitPageData data;

	public LoadHabitPageData getData() {
		return data;
	}

	@Override
	public String toString() {
		return "GetLoadHabitPageAck [data=" + data + "]";
	}

	public static class LoadHabitPageData{
		public List<UserHabitListData> userHabitList;
		public int subsciptionCount;
		public String synopsis;
		public int getSubsciptionCount() {
			return subsciptionCount;
		}
		public String getSynopsis() {
			return synopsis;
		}
		public List<UserHabitListData> getUserHabitList() {
			return userHabitList;
		}
		public void setSubsciptionCount(int subsciptionCount) {
			this.subsciptionCount = subsciptionCount;
		}
		public void setSynopsis(String synopsis) {
			this.synopsis = synopsis;
		}
		public void setUserHabitList(List<UserHabitListData> userHabitList) {
			this.userHabitList = userHabitList;
		}
		@Override
		public String toString() {
			// String concatenation prints a null userHabitList or synopsis as the word null.
			return "LoadHabitPageData [userHabitList=" + userHabitList + ", subsciptionCount=" + subsciptionCount
					+ ", synopsis=" + synopsis + "]";
		}
	}

	public static class UserHabitListData implements Serializable{
		/**
		 * Declared explicitly so the serialized form keeps the same class version across
		 * recompiles; changing it makes earlier serialized entries unreadable.
		 */
		private static final long serialVersionUID = 1L;
		public int habitId;
		public int hour;
		public int minute;
		public String habitIconUrl;
		public String weeks;
		public String habitName;
		public int status;
		public boolean done;						//是否打卡完成
		/**
		 * Starts at 0 until setStartUTCTime runs or the field is assigned directly.
		 */
		public long startUTCTime = 0;
		
		
		
		public String getHabitIconUrl() {
			return habitIconUrl;
		}
		public int getHabitId() {
			return habitId;
		}
		public String getHabitName() {
			return habitName;
		}
		public int getHour() {
			return hour;
		}
		public int getMinute() {
			return minute;
		}
		public long getStartUTCTime() {
			return startUTCTime;
		}
		public int getStatus() {
			return status;
		}
		public String getWeeks() {
			return weeks;
		}
		public boolean isDone() {
			return done;
		}
		public void setDone(boolean done) {
			this.done = done;
		}
		public void setHabitIconUrl(String habitIconUrl) {
			this.habitIconUrl = habitIconUrl;
		}
		public void setHabitId(int habitId) {
			this.habitId = habitId;
		}
		public void setHabitName(String habitName) {
			this.habitName = habitName;
		}
		public void setHour(int hour) {
			this.hour = hour;
		}
		public void setMinute(int minute) {
			this.minute = minute;
		}
		public void setStartUTCTime(long startUTCTime) {
			this.startUTCTime = startUTCTime;
		}
		public void setStatus(int status) {
			this.status = status;
		}
		public void setWeeks(String weeks) {
			this.weeks = weeks;
		}
		
		@Override
		public String toString() {
			// Leaves out done and startUTCTime, so two entries that differ only in those print the
			// same.
			return "UserHabitListData [habitId=" + habitId + ", hour=" + hour + ", minute=" + minute
					+ ", habitIconUrl=" + habitIconUrl + ", weeks=" + weeks + ", habitName=" + habitName + ", status=" + status + "]";
		}
	}

}
