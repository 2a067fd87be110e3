/*
 * Forwards clicks on the popup's switch button to its switch listener; clicks made before
 * setSwitchListener is called are ignored.
 */
package com.garriza.health.emoticon;

import android.view.View;

class PopupSwitchClickListener implements View.OnClickListener {
	final EmoticonsKeyboardPopup popup;

	PopupSwitchClickListener(EmoticonsKeyboardPopup thePopup) {
		popup = thePopup;
	}

	@Override
	public void onClick(View v) {

		if (popup.switchListener != null) {
			popup.switchListener.onSwitchClick();
		}
	}
}
