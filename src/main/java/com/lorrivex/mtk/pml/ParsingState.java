/*
 * Marks which part of a unit the parser reads next: name, type or value.
 */
package com.lorrivex.mtk.pml;

enum ParsingState {
	ParsingName, ParsingType, ParsingValue;

	boolean parsingName() {
		return this == ParsingName;
	}

	boolean parsingType() {
		return this == ParsingType;
	}

	boolean parsingValue() {
		return this == ParsingValue;
	}
}
