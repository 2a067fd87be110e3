/*
 * Holds an enum's name, numeric value and byte width, and formats all three through
 * StringOutStream.pEnum in toString.
 */
package com.lorrivex.mtk.base;

public class EnumNameValue {
	private String name;

	private int numofBytes;

	private int value;

	public EnumNameValue(final String name, final int value, final int numofBytes) {
		this.name = name;
		this.value = value;
		this.numofBytes = numofBytes;
	}

	@Override
	public String toString() {
		String s = StringOutStream.begin().pEnum(name, value, numofBytes).end();
		return s;
	}
}
