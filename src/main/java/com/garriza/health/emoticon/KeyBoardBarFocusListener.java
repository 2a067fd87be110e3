/*
 * Holds a reference to the bar, but its focus callback is empty, so focus changes trigger nothing.
 */
package com.garriza.health.emoticon;

import android.view.View;

class KeyBoardBarFocusListener implements View.OnFocusChangeListener {

	final EmoticonsKeyBoardBar keyBoardBar;

	KeyBoardBarFocusListener(EmoticonsKeyBoardBar alo) {
		keyBoardBar = alo;
	}

	@Override
	public void onFocusChange(View view, boolean isFocus) {
	}

}
