/*
 * Dialog that inflates the heart-rate-band layout and tints part of its title with the theme
 * color.
 */
package com.garriza.healthSDK.widget.dialog;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.garriza.healthSDK.ColorResources;
import com.garriza.healthSDK.IdResources;
import com.garriza.healthSDK.LayoutResources;

/**
 *	功能说明：心率带购买提示对话框
 */
public class HeartRateBandDialog extends BaseDialog {

	/**
	 * 构造函数
	 */
	@SuppressWarnings("deprecation")
	public HeartRateBandDialog(Context context) {
		super(context);
		setContentView(LayoutResources.dialog_buy_hart_rate_band);
		
		setCanceledOnTouchOutside(false);
		// This line binds the left button and the next line the right button, each with a null
		// listener, so either button simply closes the dialog.
		setRightButtonListener(null); // 默认点击后关闭对话框
		setSingleButtonListener(null);// 默认点击后关闭对话框
		
		TextView tvTitle = (TextView) findViewById(IdResources.dialog_title);
		
		SpannableString ss = new SpannableString(tvTitle.getText().toString());
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(ColorResources.theme_color));
		// The end index 15 is exclusive, so 12 characters (indices 3 to 14) take the color; a
		// title shorter than 15 characters makes setSpan throw IndexOutOfBoundsException.
		ss.setSpan(colorSpan,3,15,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		tvTitle.setText(ss);
	}

}
