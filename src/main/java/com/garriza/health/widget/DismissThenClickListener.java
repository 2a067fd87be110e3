/*
 * Click handler that first dismisses the popup and then forwards the same click to an optional
 * listener; a null listener leaves only the dismissal.
 */
package com.garriza.health.widget;

import android.view.View;

class DismissThenClickListener implements View.OnClickListener {
    final NumberPickerPopup popup;
    final View.OnClickListener listener;
    DismissThenClickListener(NumberPickerPopup popup, View.OnClickListener listener) {
        this.popup = popup;
        this.listener = listener;
    }
    public void onClick(View v) {
        popup.dismiss();
        if (listener != null) listener.onClick(v);
    }
}
