/*
 * Each message moves the picker's moveOffset 2 px toward zero and redraws; once it is under 2 px
 * it snaps to 0, cancels picker.timerTask and calls onScrollSettled, e.g. 5, 3, 1, then 0.
 */
package com.garriza.health.widget;

import android.os.Handler;
import android.os.Message;

/**
 * Handler that moves the picker's offset back toward zero in steps of 2.
 */
class FlingHandler extends Handler {
    final PickerView picker;

    FlingHandler(PickerView picker) {
        this.picker = picker;
    }

    @Override
    public void handleMessage(Message msg) {
        if (Math.abs(picker.moveOffset) < 2.0f) {
            picker.moveOffset = 0.0f;
            // Nulling timerTask makes later messages skip the settle call.
            if (picker.timerTask != null) {
                picker.timerTask.cancel();
                picker.timerTask = null;
                picker.onScrollSettled();
            }
        } else {
            picker.moveOffset = picker.moveOffset - picker.moveOffset / Math.abs(picker.moveOffset) * 2.0f;
        }
        picker.invalidate();
    }
}
