/*
 * Two-button dialog on the heart-rate layout, which can also be given an icon, a title and button
 * labels by resource id.
 */
package com.garriza.healthSDK.widget.dialog;

import android.content.Context;
import android.widget.ImageView;

import com.garriza.healthSDK.IdResources;
import com.garriza.healthSDK.LayoutResources;

public class HeartRateTwoButtonDialog extends BaseDialog {

	public HeartRateTwoButtonDialog(Context context) {
		super(context);
		setContentView(LayoutResources.dialog_heart_rate_two_btns);
		
		setCanceledOnTouchOutside(false);
		// In this constructor the left and right buttons both close the dialog.
		setRightButtonListener(null); // 默认点击后关闭对话框
		setSingleButtonListener(null);// 默认点击后关闭对话框
	}
	
	
	public HeartRateTwoButtonDialog(Context context, int img, int titleId, int leftButton, int rightButton) {
		super(context);
		setContentView(LayoutResources.dialog_heart_rate_two_btns);
		
		setCanceledOnTouchOutside(false);
		
		setTitleText(context.getString(titleId));
		
		ImageView imageView = findViewById(IdResources.dialog_confirm_iv);
		imageView.setImageResource(img);
		
		// Only the right button is bound here; the left button has no listener until the caller
		// sets one through setRightButtonListener.
		setSingleButtonListener(null);// 默认点击后关闭对话框
		
		setLeftButtonText(leftButton);
		setRightButtonText(rightButton);
	}

}
