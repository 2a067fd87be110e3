/*
 * Builds a one-button dialog that touches outside do not dismiss. The first constructor puts a
 * title string and an image resource into the layout. The second keeps the layout's own content
 * and passes a null listener to the single button.
 */
package com.garriza.healthSDK.common.lib.dialog;

import android.content.Context;
import android.widget.ImageView;

import com.garriza.healthSDK.R;
import com.garriza.healthSDK.widget.dialog.BaseDialog;

/**
 * 心率手环dialog 单个按钮
 */
public class HeartRateSingleBtnDialog extends BaseDialog {

    public HeartRateSingleBtnDialog(Context context, int svgID, String title) {
        super(context);
        setContentView(R.layout.dialog_hart_rate_single_btn);
        setCanceledOnTouchOutside(false);
        setTitle(title);
        ImageView imageView = findViewById(R.id.dialog_confirm_iv);
        imageView.setImageResource(svgID);
    }

    public HeartRateSingleBtnDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_hart_rate_single_btn);
        setCanceledOnTouchOutside(false);
        setSingleButtonListener(null);
    }
}
