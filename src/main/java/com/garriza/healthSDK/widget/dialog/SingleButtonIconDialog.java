/*
 * Dialog on the single-button heart-rate layout that shows an icon and a title; it binds no click
 * listeners itself, so callers add any button behavior, and touches outside it do not close it.
 */
package com.garriza.healthSDK.widget.dialog;

import android.content.Context;
import android.widget.ImageView;

import com.garriza.healthSDK.IdResources;
import com.garriza.healthSDK.LayoutResources;

public class SingleButtonIconDialog extends BaseDialog {

	/**
	 * 构造函数
	 */
	public SingleButtonIconDialog(Context context, int img, String titleText) {
		super(context);
		setContentView(LayoutResources.dialog_hart_rate_single_btn);
	
		setCanceledOnTouchOutside(false);
		setTitleText(titleText);
		
		ImageView imageView = findViewById(IdResources.dialog_confirm_iv);
		imageView.setImageResource(img);
		
	}

}
