/*
 * Dialog showing the heart-rate note layout; its left and right buttons each just close it,
 * because both are bound to null listeners that dismiss.
 */
package com.garriza.healthSDK.widget.dialog;

import android.content.Context;

import com.garriza.healthSDK.LayoutResources;

public class HeartRateNoteDialog extends BaseDialog {

	/**
	 * 构造函数
	 */
	public HeartRateNoteDialog(Context context) {
		super(context);
		setContentView(LayoutResources.dialog_hart_rate_note);
		
		setCanceledOnTouchOutside(false);
		setRightButtonListener(null); // 默认点击后关闭对话框
		setSingleButtonListener(null);// 默认点击后关闭对话框
	}
}
