/*
 * Manages the focus of a CustomerNumberPicker's text field. Gaining focus selects all the text;
 * losing it collapses the selection and passes the view to validateInput.
 */
package com.garriza.health.widget;

import android.view.View;

class InputFocusListener implements View.OnFocusChangeListener {

    final CustomerNumberPicker picker;


    InputFocusListener(CustomerNumberPicker picker) {
        this.picker = picker;
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            picker.inputText.selectAll();
        } else {
            picker.inputText.setSelection(0, 0);
            picker.validateInput(v);
        }
    }
}
