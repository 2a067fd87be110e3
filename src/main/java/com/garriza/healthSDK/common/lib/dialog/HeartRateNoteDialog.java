/*
 * Dialog that shows the heart-rate note layout, is not closed by touches outside it and passes
 * null listeners to both buttons.
 */
package com.garriza.healthSDK.common.lib.dialog;

import android.content.Context;

import com.garriza.healthSDK.R;
import com.garriza.healthSDK.widget.dialog.BaseDialog;

/**
 * 心率注意事项dialog
 */
public class HeartRateNoteDialog extends BaseDialog {

    public HeartRateNoteDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_hart_rate_note);
        setCanceledOnTouchOutside(false);
        setLeftButtonListener(null);
        setRightButtonListener(null);
    }
}
