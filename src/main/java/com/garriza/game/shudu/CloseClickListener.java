package com.garriza.game.shudu;

import android.view.View;

/** Closes the dialog; the notes were already reported as they were toggled. */
class CloseClickListener implements View.OnClickListener {

	final SudokuNumberDialog dialog;

	CloseClickListener(SudokuNumberDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}
}
