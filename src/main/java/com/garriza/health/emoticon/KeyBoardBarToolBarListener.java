/*
 * Marks the bar's toolbar with EmoticonMarker; apart from its bar reference it declares no
 * behavior.
 */
package com.garriza.health.emoticon;

import com.garriza.health.emoticon.view.EmoticonMarker;

class KeyBoardBarToolBarListener implements EmoticonMarker {
	final EmoticonsKeyBoardBar keyBoardBar;

	KeyBoardBarToolBarListener(EmoticonsKeyBoardBar alo) {
		keyBoardBar = alo;
	}

}
