/*
 * Attached as the popup's toolbar item listener; apart from its popup reference it declares no
 * behavior.
 */
package com.garriza.health.emoticon;

import com.garriza.health.emoticon.view.EmoticonMarker;

class PopupToolBarListener implements EmoticonMarker {
    final EmoticonsKeyboardPopup popup;

    PopupToolBarListener(EmoticonsKeyboardPopup thePopup) {
        popup = thePopup;
    }
}
