package com.garriza.health.emoticon.utils;

import com.garriza.health.emoticon.bean.EmoticonItem;

import java.util.List;

/**
 * The categories an emoticon keyboard shows, handed to its pages and tool bar.
 */
public class EmoticonsKeyboardBuilder {

	private final List<EmoticonItem> items;

	public EmoticonsKeyboardBuilder(List<EmoticonItem> items) {
		this.items = items;
	}

	public List<EmoticonItem> getItems() {
		return items;
	}
}
