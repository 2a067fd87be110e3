/*
 * Simple data holder for one notice, with four strings: an icon URL, a time, a day and noticeIsUs.
 * The full constructor or the setters fill them, and the getters read them back. toString prints
 * all four fields in declaration order.
 */
package com.garriza.health.json;

public class ServerNoticeInfo {

	private String noticeIconUrl;
	private String noticeTime;
	private String noticeDay;
	/**
	 * Kept as a String; nothing here interprets its value.
	 */
	private String noticeIsUs;

	/**
	 * Leaves all four fields null until the setters run.
	 */
	public ServerNoticeInfo() {
		super();
	}

	public ServerNoticeInfo(String noticeIconUrl, String noticeTime,
			String noticeDay, String noticeIsUs) {
		super();
		this.noticeIconUrl = noticeIconUrl;
		this.noticeTime = noticeTime;
		this.noticeDay = noticeDay;
		this.noticeIsUs = noticeIsUs;
	}

	public String getNoticeIconUrl() {
		return noticeIconUrl;
	}

	public void setNoticeIconUrl(String noticeIconUrl) {
		this.noticeIconUrl = noticeIconUrl;
	}

	public String getNoticeTime() {
		return noticeTime;
	}

	public void setNoticeTime(String noticeTime) {
		this.noticeTime = noticeTime;
	}

	public String getNoticeDay() {
		return noticeDay;
	}

	public void setNoticeDay(String noticeDay) {
		this.noticeDay = noticeDay;
	}

	public String getNoticeIsUs() {
		return noticeIsUs;
	}

	public void setNoticeIsUs(String noticeIsUs) {
		this.noticeIsUs = noticeIsUs;
	}

	@Override
	public String toString() {
		return "ServerNoticeInfo [noticeIconUrl=" + noticeIconUrl
				+ ", noticeTime=" + noticeTime + ", noticeDay=" + noticeDay
				+ ", noticeIsUs=" + noticeIsUs + "]";
	}

}
