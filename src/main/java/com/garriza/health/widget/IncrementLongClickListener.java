/*
 * On a long press of a CustomerNumberPicker step button, hides the keyboard, clears the text
 * field's focus and calls startLongPressChange with 0L. The direction is up for np__increment and
 * down for any other view.
 */
package com.garriza.health.widget;

import android.view.View;

import com.garriza.health.R;

class IncrementLongClickListener implements View.OnLongClickListener {

    final CustomerNumberPicker picker;


    IncrementLongClickListener(CustomerNumberPicker picker) {
        this.picker = picker;
    }


    @Override
    public boolean onLongClick(View v) {
        picker.hideSoftInput();
        picker.inputText.clearFocus();
        if (v.getId() == R.id.np__increment) {
            picker.startLongPressChange(true, 0L);
        } else {
            picker.startLongPressChange(false, 0L);
        }
        // Returning true consumes the long press, so no ordinary click follows it.
        return true;
    }
}
