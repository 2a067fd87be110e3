package com.garriza.health.widget;

/**
 * Told the text a PickerView settles on.
 */
public interface OnSelectListener extends StringCallback {
}
