/*
 * Restores the activity window's alpha to 1 when the photo pick popup is dismissed, undoing the
 * 0.3 dim that PhotoPickPopup applies when it opens.
 */
package com.garriza.health.moments;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PhotoPickDismissListener implements PopupWindow.OnDismissListener {
    final PhotoPickPopup popup;

    PhotoPickDismissListener(PhotoPickPopup photoMenu) {
        this.popup = photoMenu;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = popup.activity.getWindow().getAttributes();
        lp.alpha = 1f;
        popup.activity.getWindow().setAttributes(lp);
    }

}
