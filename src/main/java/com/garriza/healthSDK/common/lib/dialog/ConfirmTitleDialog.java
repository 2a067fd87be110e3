package com.garriza.healthSDK.common.lib.dialog;

import android.content.Context;

import com.garriza.healthSDK.widget.dialog.CommonDialog;

/**
 * Title and message dialog with one or two buttons: the name the browser, habit and video screens
 * use for CommonDialog.
 */
public class ConfirmTitleDialog extends CommonDialog {

	public ConfirmTitleDialog(Context context, int titleId, String message, int btnTxtId) {
		super(context, titleId, message, btnTxtId);
	}

	public ConfirmTitleDialog(Context context, int titleId, String message, int leftButtonTxtId, int rightButtonTxtId) {
		super(context, titleId, message, leftButtonTxtId, rightButtonTxtId);
	}
}
