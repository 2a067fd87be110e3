/*
 * Sits between HeartRateData, which lists these records, and HeartRateDetail, which each record
 * lists in turn; times are kept as strings.
 */
package com.garriza.healthSDK.service.model;

import java.util.List;

/**
 * One heart-rate measurement: index, start and end time, and its details.
 */
public class HeartRateRecord {
	private int index;
	private String startTime;
	private String endTime;
	/**
	 * Set independently of details, so it need not match details.size().
	 */
	private int count;
	private List<HeartRateDetail> details;

	public void setIndex(int index) {
		this.index = index;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * Returns the stored list itself, so a caller's changes show in this record.
	 */
	public List<HeartRateDetail> getDetails() {
		return details;
	}

	public void setDetails(List<HeartRateDetail> details) {
		this.details = details;
	}

	@Override
	public String toString() {
		return "HeartRateRecord [index=" + index + ", startTime=" + startTime + ", endTime=" + endTime + ", count=" + count + ", details=" + details + "]";
	}
}
