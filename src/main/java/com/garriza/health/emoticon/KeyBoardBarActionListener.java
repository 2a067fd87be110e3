/*
 * Applies emoticon-panel events to an EmoticonsKeyBoardBar. A category change selects the matching
 * toolbar button. A selected emoticon either simulates a delete key press (event type 1) or
 * inserts its content at the selection start, appending it when the start is negative. Nothing
 * happens while the bar has no edit field.
 */
package com.garriza.health.emoticon;

import android.text.Editable;
import android.view.KeyEvent;

import com.garriza.health.emoticon.bean.Emoticon;
import com.garriza.health.emoticon.view.callback.EmoticonsActionListener;

class KeyBoardBarActionListener implements EmoticonsActionListener {

	final EmoticonsKeyBoardBar keyBoardBar;

	KeyBoardBarActionListener(EmoticonsKeyBoardBar alo) {
		keyBoardBar = alo;
	}

	@Override
	public void onCategoryChanged(int index) {
		keyBoardBar.toolBarView.setToolBtnSelect(index);
	}

	@Override
	public void onEmoticonSelected(Emoticon emoticon) {
		if (keyBoardBar.editText == null) {
			return;
		}
		keyBoardBar.setEditFocus(true);
		if (emoticon.getEventType() == 1) {
			KeyEvent event = new KeyEvent(KeyEvent.ACTION_DOWN,
					KeyEvent.KEYCODE_DEL);
			keyBoardBar.editText.onKeyDown(KeyEvent.KEYCODE_DEL, event);
		} else {
			int start = keyBoardBar.editText.getSelectionStart();
			Editable editable = keyBoardBar.editText.getEditableText();
			if (start < 0) {
				editable.append(emoticon.getContent());
			} else {
				editable.insert(start, emoticon.getContent());
			}
		}

	}

}
