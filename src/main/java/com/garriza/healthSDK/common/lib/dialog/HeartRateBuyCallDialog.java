/*
 * Dialog with the buy-band layout that touches outside do not close, with null listeners given to
 * both buttons.
 */
package com.garriza.healthSDK.common.lib.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.garriza.healthSDK.R;
import com.garriza.healthSDK.widget.dialog.BaseDialog;

/**
 * 购买心率手环dialog
 */
public class HeartRateBuyCallDialog extends BaseDialog {

    public HeartRateBuyCallDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_buy_hart_rate_band);
        setCanceledOnTouchOutside(false);
        setLeftButtonListener(null);
        setRightButtonListener(null);
        TextView textView = findViewById(R.id.dialog_title);
        // Characters at indexes 3 through 14 of the title, twelve in all, are drawn in the theme
        // color. setSpan throws IndexOutOfBoundsException if the title text is shorter than 15
        // characters.
        SpannableString spannableString = new SpannableString(textView.getText().toString());
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.theme_color));
        spannableString.setSpan(foregroundColorSpan, 3, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
    }
}
