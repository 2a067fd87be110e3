/*
 * On finger lift, asks the bar to focus its edit field; returning false leaves the touch
 * unconsumed, so the view still handles it as usual.
 */
package com.garriza.health.emoticon;

import android.view.MotionEvent;
import android.view.View;

class KeyBoardBarTouchListener implements android.view.View.OnTouchListener {

	final EmoticonsKeyBoardBar keyBoardBar;

	KeyBoardBarTouchListener(EmoticonsKeyBoardBar alo) {
		keyBoardBar = alo;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			keyBoardBar.setEditFocus(true);
			break;
		}
		return false;
	}

}
