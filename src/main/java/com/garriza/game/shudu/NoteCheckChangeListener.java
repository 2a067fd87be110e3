package com.garriza.game.shudu;

import android.widget.CompoundButton;

/** A note toggle (tagged with its digit) adds or removes that note and reports the notes. */
class NoteCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

	final SudokuNumberDialog dialog;

	NoteCheckChangeListener(SudokuNumberDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onCheckedChanged(CompoundButton button, boolean isChecked) {
		Integer number = (Integer) button.getTag();
		if (isChecked) {
			dialog.notedNumbers.add(number);
		} else {
			dialog.notedNumbers.remove(number);
		}
		if (dialog.editListener != null) {
			dialog.editListener.onNoteEdited(dialog.notedNumbers);
		}
	}
}
