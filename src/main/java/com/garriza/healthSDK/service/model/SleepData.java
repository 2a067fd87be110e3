/*
 * Holds a boxed time, a source and a details string; only time can be read back besides toString.
 */
package com.garriza.healthSDK.service.model;

/**
 * Sleep values of one quarter-hour read from the heart-rate band.
 */
public class SleepData {
	/**
	 * Boxed Long, so getTime returns null until setTime is called.
	 */
	private Long time;
	private String source;
	private String details;

	public Long getTime() {
		return time;
	}

	public void setTime(Long time) {
		this.time = time;
	}

	public void setSource(String source) {
		this.source = source;
	}

	public void setDetails(String details) {
		this.details = details;
	}

	@Override
	public String toString() {
		return "SleepData [time=" + time + ", source=" + source + ", details=" + details + "]";
	}
}
