/*
 * On an action, passes a KeyBoardBarPanelRunnable wrapping this listener to the bar's post method
 * instead of acting inside the callback.
 */
package com.garriza.health.emoticon;

import com.garriza.health.emoticon.view.OnActionListener;

class KeyBoardBarPanelListener implements OnActionListener {

	final EmoticonsKeyBoardBar keyBoardBar;

	KeyBoardBarPanelListener(EmoticonsKeyBoardBar alo) {
		keyBoardBar = alo;
	}

	@Override
	public void onAction() {

		keyBoardBar.post(new KeyBoardBarPanelRunnable(this));
	}

}
