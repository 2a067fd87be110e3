package com.garriza.healthSDK.common.lib.dialog;

import android.content.Context;

import com.garriza.healthSDK.widget.dialog.ProgressDialog2;

/**
 * Loading dialog with a message and an optional spinner: the name the older screens use for
 * ProgressDialog2.
 */
public class ProcessDialog extends ProgressDialog2 {

	public ProcessDialog(Context context, String message) {
		super(context, message);
	}

	public ProcessDialog(Context context, String message, boolean isShowProgress) {
		super(context, message, isShowProgress);
	}

	public void updateView(String message, boolean isShowProgress) {
		updateProgress(message, isShowProgress);
	}

	public void updateView(String message) {
		showMessage(message);
	}
}
