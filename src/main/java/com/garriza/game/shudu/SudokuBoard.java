package com.garriza.game.shudu;

/**
 * A 9x9 puzzle built from 81 digits row by row (0 for an empty square); the non-zero ones are
 * given and cannot change.
 */
public class SudokuBoard {
	private final SudokuCell[][] cells = new SudokuCell[9][9];

	public SudokuBoard(String data) {
		if (data == null || !data.matches("[0-9]{81}")) {
			throw new IllegalArgumentException("a puzzle is 81 digits: " + data);
		}
		for (int r = 0; r < 9; r++) {
			for (int c = 0; c < 9; c++) {
				SudokuCell cell = new SudokuCell(this, r, c);
				int v = data.charAt(r * 9 + c) - '0';
				cell.setValue(v);
				cell.setGiven(v != 0);
				cells[r][c] = cell;
			}
		}
	}

	public SudokuCell getCell(int row, int column) {
		return cells[row][column];
	}

	/** Puts a number (0 clears) into a square the puzzle did not give; its notes go. */
	public void setValue(SudokuCell cell, int value) {
		if (cell.isGiven()) return;
		cell.setValue(value);
		cell.getNotes().clear();
	}

	/** How many other squares of the cell's row, column and box hold its number. */
	int countConflicts(SudokuCell cell) {
		int n = 0;
		for (int r = 0; r < 9; r++) {
			for (int c = 0; c < 9; c++) {
				SudokuCell other = cells[r][c];
				boolean related = r == cell.getRow() || c == cell.getColumn()
						|| (r / 3 == cell.getRow() / 3 && c / 3 == cell.getColumn() / 3);
				if (other != cell && related && other.getValue() == cell.getValue()) n++;
			}
		}
		return n;
	}

	/** How many squares hold this number. */
	public int countOf(int number) {
		int n = 0;
		for (SudokuCell[] row : cells) {
			for (SudokuCell cell : row) {
				if (cell.getValue() == number) n++;
			}
		}
		return n;
	}

	public boolean isSolved() {
		for (SudokuCell[] row : cells) {
			for (SudokuCell cell : row) {
				if (cell.getValue() == 0 || cell.isWrong()) return false;
			}
		}
		return true;
	}
}
