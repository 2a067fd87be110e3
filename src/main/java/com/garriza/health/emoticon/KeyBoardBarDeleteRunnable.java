/*
 * When run, reports the bar's current category with index -1 to its select listener, and does
 * nothing if none is set.
 */
package com.garriza.health.emoticon;

class KeyBoardBarDeleteRunnable implements Runnable {

	final EmoticonsKeyBoardBar keyBoardBar;

	KeyBoardBarDeleteRunnable(EmoticonsKeyBoardBar alo) {
		keyBoardBar = alo;
	}

	@Override
	public void run() {
		if (keyBoardBar.selectListener != null) {
			keyBoardBar.selectListener.onEmoticonChosen(keyBoardBar.category, -1);
		}
	}

}
