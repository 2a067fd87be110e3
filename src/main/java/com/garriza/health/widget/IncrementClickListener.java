/*
 * Handles clicks on a CustomerNumberPicker's step buttons. It hides the soft keyboard and takes
 * focus off the text field, then steps the value up for the np__increment view and down for any
 * other view.
 */
package com.garriza.health.widget;

import android.view.View;

import com.garriza.health.R;

class IncrementClickListener implements View.OnClickListener {

    final CustomerNumberPicker picker;


    IncrementClickListener(CustomerNumberPicker picker) {
        this.picker = picker;
    }


    @Override
    public void onClick(View v) {
        picker.hideSoftInput();
        picker.inputText.clearFocus();
        if (v.getId() == R.id.np__increment) {
            picker.changeValue(true);
        } else {
            picker.changeValue(false);
        }
    }
}
