package com.garriza.game.shudu;

import android.view.View;

/** Clears the square's number and its notes, then closes the dialog. */
class ClearClickListener implements View.OnClickListener {

	final SudokuNumberDialog dialog;

	ClearClickListener(SudokuNumberDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		if (dialog.selectListener != null) {
			dialog.selectListener.onNumberSelected(0);
		}
		dialog.setNotedNumbers(null);
		dialog.dismiss();
	}
}
