package com.garriza.health.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/**
 * The number wheel of the birthday, height and weight pickers (NumberPickerPopup).
 */
public class CustomerNumberPicker extends NumberPicker {

    public CustomerNumberPicker(Context context) {
        super(context);
    }

    public CustomerNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
