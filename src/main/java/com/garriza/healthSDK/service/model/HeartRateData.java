/*
 * A date string, a count and a list of records, filled by setters and read back through
 * getRecords, the public count field or toString.
 */
package com.garriza.healthSDK.service.model;

import java.util.List;

/**
 * A day's heart-rate measurement records as read from the band (0x6b frames).
 */
public class HeartRateData {
	private String date;
	/**
	 * Public as well as settable via setCount; nothing here ties it to the size of records.
	 */
	public int count;
	private List<HeartRateRecord> records;

	public void setDate(String date) {
		this.date = date;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public List<HeartRateRecord> getRecords() {
		return records;
	}

	public void setRecords(List<HeartRateRecord> records) {
		this.records = records;
	}

	@Override
	public String toString() {
		return "HeartRateData [date=" + date + ", count=" + count + ", records=" + records + "]";
	}
}
