package com.garriza.game.shudu;

/**
 * A square at its row and column of a board; it is wrong when its number repeats in its row,
 * column or 3x3 box.
 */
public class SudokuCell extends SudokuBoardBase {
	private final int row;
	private final int column;

	SudokuCell(SudokuBoard board, int row, int column) {
		setBoard(board);
		this.row = row;
		this.column = column;
	}

	public int getRow() {
		return row;
	}

	public int getColumn() {
		return column;
	}

	public boolean isWrong() {
		return getValue() != 0 && getBoard().countConflicts(this) > 0;
	}
}
