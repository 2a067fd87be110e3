package com.garriza.game.shudu;

import java.util.Collection;

/** Told the numbers noted in a SudokuNumberDialog each time they change. */
public interface NoteEditListener {
	void onNoteEdited(Collection<Integer> numbers);
}
