/*
 * Packages a heart-rate record for a save request. The caller fills a HeartRateRecord, which can
 * hold a list of HeartRateData samples, and passes it to setData. setData turns the record into a
 * JSON string with Gson, and that string is the object's only data field. relativePath supplies
 * the endpoint path for this argument type.
 */
package com.garriza.healthSDK.network.model;

import com.google.gson.Gson;

import java.util.List;

public class SaveHeartRateRecordArg extends ArgMsg{
	private String data;
	
public SaveHeartRateRecordArg() {
	super();
}
	
	public String getData() {
		return data;
	}

	/**
	 * Serializes at call time with a new Gson, so changes made to the record afterwards are not
	 * reflected in data; passing null stores the JSON text "null".
	 */
	public void setData(HeartRateRecord data) {
		this.data = new Gson().toJson(data);
	}

	public static class HeartRateRecord{
		private int manufacturer;
		private String productModel;
		private long startTime;
		private long stopTime;
		private String groupId;
		/**
		 * Gson names JSON keys after fields, so the samples are written under "list" despite the
		 * heartRates accessor names.
		 */
		private List<HeartRateData> list;
		private double totalKm;
		private int totalCalorie;
		private int totalStep;
		
	public HeartRateRecord() {
			// Defaults only; setters may replace them before setData serializes the record.
			this.manufacturer = 2;
			this.productModel = "HeartRate";
		}
		public List<HeartRateData> getHeartRates() {
		return list;
	}
	public void setHeartRates(List<HeartRateData> list) {
		this.list = list;
	}
		
		public int getTotalStep() {
			return totalStep;
		}
		public void setTotalStep(int totalStep) {
			this.totalStep = totalStep;
		}
		public String getGroupId() {
			return groupId;
		}
		public void setGroupId(String groupId) {
			this.groupId = groupId;
		}
		
		public int getManufacturer() {
			return manufacturer;
		}
		public void setManufacturer(int manufacturer) {
			this.manufacturer = manufacturer;
		}
		public String getProductModel() {
			return productModel;
		}
		public void setProductModel(String productModel) {
			this.productModel = productModel;
		}
		public double getTotalKm() {
			return totalKm;
		}
		public void setTotalKm(double totalKm) {
			this.totalKm = totalKm;
		}
		public int getTotalCalorie() {
			return totalCalorie;
		}
		public void setTotalCalorie(int totalCalorie) {
			this.totalCalorie = totalCalorie;
		}
		public long getStartTime() {
			return startTime;
		}
		public void setStartTime(long startTime) {
			this.startTime = startTime;
		}
		public long getStopTime() {
			return stopTime;
		}
		public void setStopTime(long stopTime) {
			this.stopTime = stopTime;
		}
		
		
	}
	public static class HeartRateData{
		private int heartRate;

		public HeartRateData() {
		}
		
		public HeartRateData(int heartRate) {
			this.heartRate = heartRate;
		}

		public int getHeartRate() {
			return heartRate;
		}

		public void setHeartRate(int heartRate) {
			this.heartRate = heartRate;
		}
		
	}

	@Override
	public String relativePath() {
		// Overrides ArgMsg to give the endpoint path for this argument type.
		return "/CloudHealth/req/mobile/common/equipment/heart-rate!record.action";
	}

}
