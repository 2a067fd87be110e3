package com.garriza.health.emoticon.bean;

import java.util.List;

/**
 * One category of the emoticon keyboard: its emoticons, laid out in pages of rows x columns keys,
 * the last key of each page being delete.
 */
public class EmoticonItem {

	private final int iconRes;
	private final List<Emoticon> emoticons;
	private final int rows;
	private final int columns;

	public EmoticonItem(int iconRes, List<Emoticon> emoticons, int rows, int columns) {
		this.iconRes = iconRes;
		this.emoticons = emoticons;
		this.rows = rows;
		this.columns = columns;
	}

	public int getIconRes() {
		return iconRes;
	}

	public List<Emoticon> getEmoticons() {
		return emoticons;
	}

	public int getRows() {
		return rows;
	}

	public int getColumns() {
		return columns;
	}
}
