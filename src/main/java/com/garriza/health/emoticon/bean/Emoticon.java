package com.garriza.health.emoticon.bean;

/**
 * One key of the emoticon keyboard: the code it types (for example "[微笑]") and its picture, or
 * the delete key (event type 1).
 */
public class Emoticon {

	public static final long EVENT_TEXT = 0;
	public static final long EVENT_DELETE = 1;

	private final long eventType;
	private final String content;
	private final int iconRes;

	public Emoticon(long eventType, String content, int iconRes) {
		this.eventType = eventType;
		this.content = content;
		this.iconRes = iconRes;
	}

	public long getEventType() {
		return eventType;
	}

	public String getContent() {
		return content;
	}

	public int getIconRes() {
		return iconRes;
	}
}
