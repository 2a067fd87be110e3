/*
 * Enables the send button only while the selected text is non-empty. Text that StringUtils.isEmpty
 * reports empty gets the unclickable background and loses clickability; any other text gets the
 * normal send background and becomes clickable. A null sequence throws at toString.
 */
package com.garriza.health.emoticon;

import com.garriza.health.R;
import com.garriza.health.emoticon.view.OnTextSelectListener;
import com.garriza.healthSDK.util.StringUtils;

class KeyBoardBarTextWatcher implements OnTextSelectListener {

	final EmoticonsKeyBoardBar keyBoardBar;

	KeyBoardBarTextWatcher(EmoticonsKeyBoardBar alo) {
		keyBoardBar = alo;
	}

	@Override
	public void onTextSelected(CharSequence sequence) {
		String text=sequence.toString();
		boolean send=true;
		int resId=R.drawable.comment_send_unclickable_selector;
		if (StringUtils.isEmpty(text)) {
			resId=R.drawable.comment_send_unclickable_selector;
			send=false;
		}else {
			resId=R.drawable.comment_send_selector;
			send=true;
		}
		keyBoardBar.sendButton.setBackgroundResource(resId);
		keyBoardBar.sendButton.setClickable(send);
	}
}
