package com.garriza.game.shudu;

import android.view.View;
import android.widget.TabHost;

/** Content of the dialog's note tab: the view built for it. */
class NoteTabContentFactory implements TabHost.TabContentFactory {

	final SudokuNumberDialog dialog;
	private final View view;

	NoteTabContentFactory(SudokuNumberDialog dialog, View view) {
		this.dialog = dialog;
		this.view = view;
	}

	@Override
	public View createTabContent(String tag) {
		return view;
	}
}
