package com.garriza.healthSDK.widget.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.garriza.healthSDK.LayoutResources;
import com.garriza.healthSDK.util.StringUtils;

/**
 * Title and message dialog on layout_public_base_dialog with one or two buttons. It is never
 * closed by touching outside.
 */
public class CommonDialog extends BaseDialog {
	
	/**
	 * @param context
	 * @param titleId
	 *            标题
	 * @param message
	 *            内容
	 * @param btnTxtId
	 *            右边按钮文本id
	 */
	public CommonDialog(Context context, int titleId, String message,
			int btnTxtId) {
		super(context);
		setContentView(LayoutResources.layout_public_base_dialog);
		// titleId must be a valid string id, or getString throws Resources.NotFoundException.
		setTitleText(context.getString(titleId));
		
		// With the left button hidden, the remaining right button gets a fixed width of 190,
		// converted through StringUtils.dpToPx.
		ViewGroup.LayoutParams lp = getRightButton().getLayoutParams();
		lp.width = StringUtils.dpToPx(context, 190.0F);
		getRightButton().setLayoutParams(lp);
		
		setMessage(message);
		setCanceledOnTouchOutside(false);
		// GONE also frees the button's space in the layout.
		getLeftButton().setVisibility(View.GONE);
		setRightButtonText(btnTxtId);
		setRightButtonListener(null); // 默认点击后关闭对话框
		setSingleButtonListener(null);// 默认点击后关闭对话框
	}
	
	/**
	 * @param context
	 * @param titleId 标题
	 * @param message 内容
	 * @param leftButtonTxtId 左边按钮文本id
	 * @param rightButtonTxtId 右边按钮文本id
	 */
	public CommonDialog(Context context, int titleId, String message,
			int leftButtonTxtId, int rightButtonTxtId) {
		super(context);
		setContentView(LayoutResources.layout_public_base_dialog);
		setTitleText(context.getString(titleId));
		setMessage(message);
		setCanceledOnTouchOutside(false);
		// Both buttons stay visible here at their layout widths.
		setLeftButtonText(leftButtonTxtId);
		setRightButtonText(rightButtonTxtId);
		setRightButtonListener(null); // 默认点击后关闭对话框
		setSingleButtonListener(null);// 默认点击后关闭对话框
	}

	/**
	 * @param context
	 * @param message
	 *            内容
	 * @param btnTxtId
	 *            右边按钮文本id
	 */
	public CommonDialog(Context context, String message, int btnTxtId) {
		super(context);
		// No title is set, so the layout's own title text remains.
		setContentView(LayoutResources.layout_public_base_dialog);

		ViewGroup.LayoutParams lp = getRightButton().getLayoutParams();
		lp.width = StringUtils.dpToPx(context, 190.0F);
		getRightButton().setLayoutParams(lp);

		setMessage(message);
		setCanceledOnTouchOutside(false);
		getLeftButton().setVisibility(View.GONE);
		setRightButtonText(btnTxtId);
		setRightButtonListener(null); // 默认点击后关闭对话框
		setSingleButtonListener(null);// 默认点击后关闭对话框
	}

	/**
	 * @param context
	 * @param message
	 *            内容
	 * @param leftButtonTxtId
	 *            左边按钮文本id
	 * @param rightButtonTxtId
	 *            右边按钮文本id
	 */
	public CommonDialog(Context context, String message, int leftButtonTxtId, int rightButtonTxtId) {
		super(context);
		setContentView(LayoutResources.layout_public_base_dialog);
		setMessage(message);
		setCanceledOnTouchOutside(false);
		setLeftButtonText(leftButtonTxtId);
		setRightButtonText(rightButtonTxtId);
		setRightButtonListener(null); // 默认点击后关闭对话框
		setSingleButtonListener(null);// 默认点击后关闭对话框
	}
}
