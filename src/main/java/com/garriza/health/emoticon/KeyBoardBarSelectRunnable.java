/*
 * When run, resets the face button to its normal icon, then reports the bar's category and the
 * index stored at construction to any select listener.
 */
package com.garriza.health.emoticon;

import com.garriza.health.R;

class KeyBoardBarSelectRunnable implements Runnable {
	
	final EmoticonsKeyBoardBar keyBoardBar;
	final int index;

	KeyBoardBarSelectRunnable(EmoticonsKeyBoardBar alo, int theIndex) {
		keyBoardBar = alo;
		index = theIndex;
	}

	@Override
	public void run() {
		keyBoardBar.faceButton.setImageResource(R.drawable.icon_face_normal);
		if (keyBoardBar.selectListener != null) {
			keyBoardBar.selectListener.onEmoticonChosen(keyBoardBar.category, index);
		}
	}

}
