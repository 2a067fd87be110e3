/*
 * Serializable holder for one selectable entry: a checked flag plus title, content and type text.
 */
package com.garriza.healthSDK.util2;

import java.io.Serializable;

public class Item implements Serializable {
	public boolean checked = false;
	public String title;
	public String content;
	public String type;

	public Item() {

	}

	public Item(String content) {
		this.content = content;
	}
}
