/*
 * Registered as the popup's dismiss listener, but onDismiss is empty, so closing the popup
 * triggers nothing extra.
 */
package com.garriza.health.emoticon;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final EmoticonsKeyboardPopup popup;

    PopupDismissListener (EmoticonsKeyboardPopup thePopup){
        popup = thePopup;
    }

    @Override
    public void onDismiss() {
    }
}
