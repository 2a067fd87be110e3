package com.garriza.game.shudu;

/** Told the number picked in a SudokuNumberDialog (0 when the square is cleared). */
public interface NumberSelectListener {
	void onNumberSelected(int number);
}
