/*
 * Contract for enums that map to an int value and back.
 */
package com.lorrivex.mtk.base;

public interface EnumInterface<T extends Enum<T>> {

	public final String COMMON = "UNKNOWN";

	public int value();

	public T valueOf(int value);

}
