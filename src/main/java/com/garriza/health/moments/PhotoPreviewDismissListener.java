/*
 * Resets the host activity's window alpha to 1 when a PhotoPreviewPopup closes, ending the 0.3 dim
 * applied in its initPopup.
 */
package com.garriza.health.moments;

import android.view.WindowManager;
import android.widget.PopupWindow;

class PhotoPreviewDismissListener implements PopupWindow.OnDismissListener {
    final PhotoPreviewPopup menu;

    PhotoPreviewDismissListener(PhotoPreviewPopup photoPreviewMenu) {
        this.menu = photoPreviewMenu;
    }

    @Override
    public void onDismiss() {
        WindowManager.LayoutParams lp = menu.activity.getWindow().getAttributes();
        lp.alpha = 1f;
        menu.activity.getWindow().setAttributes(lp);
    }
}
