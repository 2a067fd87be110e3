/*
 * Click handler that closes the given number picker popup, whichever view was clicked.
 */
package com.garriza.health.widget;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final NumberPickerPopup popup;
    DismissClickListener(NumberPickerPopup popup) { this.popup = popup; }
    public void onClick(View v) { popup.dismiss(); }
}
