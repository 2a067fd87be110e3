package com.garriza.health.widget.popview;

/**
 * One row of an ExtensiblePopupWindow list: its id, the title shown, and the object it stands for.
 */
public class ExtensibleItemClass<T> {
	private String id;
	private String title;
	private T obj;

	public void setId(String id) {
		this.id = id;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public T getObj() {
		return obj;
	}

	public void setObj(T obj) {
		this.obj = obj;
	}
}
