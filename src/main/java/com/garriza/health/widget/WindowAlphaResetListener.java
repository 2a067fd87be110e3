/*
 * Restores the popup activity's window alpha to 1.0 on dismiss, undoing the 0.3 dimming applied
 * while NumberPickerPopup shows.
 */
package com.garriza.health.widget;

import android.view.WindowManager;
import android.widget.PopupWindow;

class WindowAlphaResetListener implements PopupWindow.OnDismissListener {
    final NumberPickerPopup popup;
    WindowAlphaResetListener(NumberPickerPopup popup) { this.popup = popup; }
    public void onDismiss() {
        WindowManager.LayoutParams layoutParams = popup.activity.getWindow().getAttributes();
        layoutParams.alpha = 1.0f;
        popup.activity.getWindow().setAttributes(layoutParams);
    }
}
