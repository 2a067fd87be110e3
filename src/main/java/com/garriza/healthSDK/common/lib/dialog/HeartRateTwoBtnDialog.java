/*
 * Builds a two-button dialog that touches outside do not dismiss. The first constructor takes
 * resource ids for the title, image and both button labels, and passes a null listener only to the
 * right button. The second keeps the layout's own content and passes null listeners to both
 * buttons.
 */
package com.garriza.healthSDK.common.lib.dialog;

import android.content.Context;
import android.widget.ImageView;

import com.garriza.healthSDK.R;
import com.garriza.healthSDK.widget.dialog.BaseDialog;

/**
 * 心率手环Dialog 两个按钮
 */
public class HeartRateTwoBtnDialog extends BaseDialog {

    public HeartRateTwoBtnDialog(Context context, int svgID, int title, int left, int right) {
        super(context);
        setContentView(R.layout.dialog_heart_rate_two_btns);
        setCanceledOnTouchOutside(false);
        setTitle(context.getString(title));
        ImageView imageView = findViewById(R.id.dialog_confirm_iv);
        imageView.setImageResource(svgID);
        setRightButtonListener(null);
        setLeftButtonText(left);
        setRightButtonText(right);
    }

    public HeartRateTwoBtnDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_heart_rate_two_btns);
        setCanceledOnTouchOutside(false);
        setLeftButtonListener(null);
        setRightButtonListener(null);
    }
}
