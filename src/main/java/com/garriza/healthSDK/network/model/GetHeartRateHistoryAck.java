/*
 * Reply model for the heart-rate history: data holds a List of HeartRateHistory beans, each a
 * plain record with one getter and one setter per field.
 */
package com.garriza.healthSDK.network.model;

import java.util.List;

public class GetHeartRateHistoryAck extends AutoJsonAck {

	/**
	 * Public with no accessors; null until assigned.
	 */
	public List<HeartRateHistory> data;

	public static class HeartRateHistory {
		/**
		 * The four accumulated and average values start at -1 rather than 0, so a record whose
		 * setter was never called reads -1, for example getAccumKm returns -1.0; hrResultId and id
		 * still default to 0.
		 */
		private int accumCalorie = -1;
		private double accumKm = -1;
		private int accumTime = -1;
		private int avgHeartRate = -1;
		private int hrResultId;
		private int id;
		private String startDate;
		private String strStartTime;
		
		public int getAccumCalorie() {
			return accumCalorie;
		}
		public double getAccumKm() {
			return accumKm;
		}
		public int getAccumTime() {
			return accumTime;
		}
		public int getAvgHeartRate() {
			return avgHeartRate;
		}
		public int getHrResultId() {
			return hrResultId;
		}
		public int getId() {
			return id;
		}
		public String getStartDate() {
			return startDate;
		}
		public String getStrStartTime() {
			return strStartTime;
		}

		public void setAccumCalorie(int accumCalorie) {
			this.accumCalorie = accumCalorie;
		}
		public void setAccumKm(double accumKm) {
			this.accumKm = accumKm;
		}
		public void setAccumTime(int accumTime) {
			this.accumTime = accumTime;
		}
		public void setAvgHeartRate(int avgHeartRate) {
			this.avgHeartRate = avgHeartRate;
		}
		public void setHrResultId(int hrResultId) {
			this.hrResultId = hrResultId;
		}
		public void setId(int id) {
			this.id = id;
		}
		public void setStartDate(String startDate) {
			this.startDate = startDate;
		}
		public void setStrStartTime(String strStartTime) {
			this.strStartTime = strStartTime;
		}
		

		
	}
}
