package com.garriza.game.shudu;

import java.util.Set;
import java.util.TreeSet;

/**
 * One square's contents: its number (0 when empty), whether the puzzle gave it, and the numbers
 * noted in it.
 */
public class SudokuElement {
	private int value;
	private boolean given;
	private final Set<Integer> notes = new TreeSet<Integer>();

	public int getValue() {
		return value;
	}

	void setValue(int value) {
		this.value = value;
	}

	public boolean isGiven() {
		return given;
	}

	void setGiven(boolean given) {
		this.given = given;
	}

	public Set<Integer> getNotes() {
		return notes;
	}
}
